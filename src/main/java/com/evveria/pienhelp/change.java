/*
 * Declares an empty public class with no fields or methods.
 */
package com.evveria.pienhelp;

public class change {
}
