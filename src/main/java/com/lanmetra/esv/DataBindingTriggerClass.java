package com.lanmetra.esv;

/**
 * Empty class used to trigger the data binding source code generation.
 */

public class DataBindingTriggerClass {}
