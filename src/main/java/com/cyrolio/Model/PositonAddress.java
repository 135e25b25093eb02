/*
 * An empty class with no fields or methods of its own.
 */
package com.cyrolio.Model;

public class PositonAddress {
}
