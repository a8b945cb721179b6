package com.caldalor.architecture.domain.request;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base of the request classes: isLoading is true while one of their calls is running.
 */
public class BaseRequest extends ViewModel {

    /**
     * Starts at false rather than null, so an observer or a binding reads a definite value before
     * any call runs.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
}
