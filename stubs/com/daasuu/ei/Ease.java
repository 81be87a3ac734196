// Stand-in for the easing library's ease list; the shine button only uses QUART_OUT.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
