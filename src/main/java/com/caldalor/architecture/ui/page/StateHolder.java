/*
 * An empty ViewModel subclass with no state or behavior of its own.
 */
package com.caldalor.architecture.ui.page;

import androidx.lifecycle.ViewModel;

public class StateHolder extends ViewModel {
}
