package com.zallavia.seaonlie;

/**
 * This class is used internally by data binding.
 */
public class DataBindingTriggerClass {

}
