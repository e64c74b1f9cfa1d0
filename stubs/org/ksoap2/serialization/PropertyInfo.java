/*
 * Stand-in for the ksoap2 library, which no registry here serves: the type that Marshal.readInstance takes.
 */
package org.ksoap2.serialization;

/**
 * Has none of ksoap2's fields or methods.
 */
public class PropertyInfo {
}
