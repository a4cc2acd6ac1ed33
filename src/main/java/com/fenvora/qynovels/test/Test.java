/*
 * Holds an empty main method; running it performs no work.
 */
package com.fenvora.qynovels.test;

public class Test {
    public static void main(String[] args) {
    }
}
