/*
 * Empty class with no fields or methods, so it adds no behavior.
 */
package com.cyrolio.Adapter;

public class LoadMore {}
