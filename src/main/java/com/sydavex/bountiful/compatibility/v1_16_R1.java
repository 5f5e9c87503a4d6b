package com.sydavex.bountiful.compatibility;

/**
 * Nothing that this library uses changed in this version.
 */
public class v1_16_R1 extends v1_8_R1 {
}
