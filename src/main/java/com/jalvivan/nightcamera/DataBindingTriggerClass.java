/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalvivan.nightcamera;

public class DataBindingTriggerClass {
  // 这个类啥也不要加
}
