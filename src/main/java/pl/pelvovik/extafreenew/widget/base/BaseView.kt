/*
 * Keeps one screen's latest UI request as LiveData. Each setter sends a new Values that carries
 * only that request and resets the other fields.
 */
package pl.pelvovik.extafreenew.widget.base

import androidx.lifecycle.MutableLiveData

class BaseView(): MutableLiveData<BaseView.Values>() {

    init {
        value = Values(false, null, false)
    }

    fun hideKeyboard() {
        val values = Values(false, null, true)
        value = values
    }

    /**
     * For example, setMessage(m) sends Values(false, m, false), which also hides any progress
     * indicator.
     */
    fun setMessage(message: Message) {
        val values = Values(false, message, false)
        value = values
    }

    fun setProgressVisible(visible: Boolean) {
        val values = Values(visible, null, false)
        value = values
    }

    data class Values(
        val showProgress: Boolean = false,
        val message: Message? = null,
        val hideKeyboard: Boolean
    ) {

    }

}
