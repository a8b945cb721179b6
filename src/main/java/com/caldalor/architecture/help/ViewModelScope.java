package com.caldalor.architecture.help;

/**
 * Scope marker a page keeps beside its ViewModels; the scoped getters live in BaseActivity and
 * BaseFragment.
 */
public class ViewModelScope {
}
