/*
 * Declares an empty public class with no fields or methods.
 */
package com.sylanix.phone.wheelview;

public class WheelViewStub 
{
}
