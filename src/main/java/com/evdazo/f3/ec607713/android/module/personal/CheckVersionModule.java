/*
 * Declares no fields or methods; carries only its type identity.
 */
package com.evdazo.f3.ec607713.android.module.personal;

public class CheckVersionModule {
}
