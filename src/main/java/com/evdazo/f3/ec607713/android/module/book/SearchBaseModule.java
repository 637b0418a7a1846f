/*
 * Memberless base type that the circle search type extends.
 */
package com.evdazo.f3.ec607713.android.module.book;

public class SearchBaseModule {
}
