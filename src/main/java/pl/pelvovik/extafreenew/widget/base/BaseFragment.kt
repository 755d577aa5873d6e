/*
 * Gives fragments a common base that inflates a data-binding layout, attaches a view model
 * supplied by the subclass and sends that view model's BaseView state to the host activity.
 * onAttach stores the host as type B, onCreateView builds the binding and the view model, and
 * onViewCreated then starts observing, so viewModel is not ready before onCreateView.
 * replaceFragment swaps child fragments inside this fragment's own view.
 */
package pl.pelvovik.extafreenew.widget.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.BindingInitializer as DataBindingUtil
import unnamed.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import pl.pelvovik.extafreenew.R

@Suppress("UNCHECKED_CAST")
abstract class BaseFragment<B : BaseActivity<*, *>, C : ViewDataBinding, V : BaseViewModel<*>> : Fragment(), BaseNavigator {

    lateinit var viewModel: V
    private lateinit var mRootView: View
    private lateinit var mActivity: B
    private lateinit var viewDataBinding: C

    internal var currentFragment: Fragment? = null

    abstract fun provideViewModel(): V

    abstract fun getLayoutId(): Int

    abstract fun getBindingVariable(): Int

    val baseActivity: B
        get() = mActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host activity is not a B.
        mActivity = context as B
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewModel = provideViewModel()
        mRootView = viewDataBinding.root
        // This lets LiveData used in the layout expressions update the views.
        viewDataBinding.lifecycleOwner = this
        viewDataBinding.setVariable(getBindingVariable(), viewModel)
        viewDataBinding.executePendingBindings()
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleView()
    }

    // Forwards progress, message and keyboard state changes to the hosting activity
    private fun handleView() {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, even
        // if the fragment itself stays alive.
        viewModel.baseView.observe(viewLifecycleOwner, Observer {
            BaseViewHandler.INSTANCE.handleView(it, mActivity)
        })
    }

    fun addVariable(variable: Any?) {

    }

    /**
     * The transaction goes through childFragmentManager, so the container, R.id.mainContainer by
     * default, must be inside this fragment's layout.
     */
    open fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, containerViewId: Int = R.id.mainContainer) {
        // This is set before the commit runs, because commit() only schedules the replacement.
        currentFragment = fragment
        val fc = childFragmentManager.beginTransaction()
        if (addToBackStack) {
            // The back stack entry is named by class, so two instances of one class get the same
            // name.
            fc.addToBackStack(fragment.javaClass.simpleName)
        }
        fc.replace(containerViewId, fragment)
        fc.commit()
    }

}
