/*
 * Declares an empty class with no fields or methods.
 */
package cn.cyvotor.library.base;

public class XDModel {
}
