package unnamed;

import pl.pelvovik.extafreenew.fragments.BaseFragment;

/**
 * Base of the card and scene list screens: BaseFragment with its header handling.
 */
public abstract class BaseFragment2 extends BaseFragment {
}
