package com.fenvora.qynovels.test;

/**
 * Placeholder type for the unused test fields of the search adapters.
 */
public class Student {
}
