package com.evdazo.f3.ec607713.android.utils.realmdb;

/**
 * 本地分类认识
 */

public class ClassifyInfoModule{
}
