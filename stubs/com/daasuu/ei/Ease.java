package com.daasuu.ei;

// Stand-in for the easing library's ease list; the shine button only uses QUART_OUT.
public enum Ease {
    QUART_OUT
}
