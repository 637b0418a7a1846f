/*
 * Receives the view id of the button tapped in CommonDialog or DialogMore.
 */
package com.evdazo.f3.ec607713.android.customview.dialog;

public interface DialogClickListener {
    void onClick(int id);
}
