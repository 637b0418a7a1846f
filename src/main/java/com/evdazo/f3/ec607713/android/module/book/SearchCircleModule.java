/*
 * Circle search type that adds no members to SearchBaseModule.
 */
package com.evdazo.f3.ec607713.android.module.book;

public class SearchCircleModule extends SearchBaseModule {
}
