/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanmebex.thread;

public class LogThread {
}
