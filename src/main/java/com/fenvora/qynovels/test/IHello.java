/*
 * Declares one method that turns a name into a greeting string.
 */
package com.fenvora.qynovels.test;

public interface IHello {
    public String sayHello(String name);
}
