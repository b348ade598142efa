/*
 * Binds a two-input form layout to a LoginViewModel and a click handler. Setters and LiveData
 * changes record what changed as bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views tied to them. Each text
 * field gets a watcher that writes typed text back into the view model's MutableLiveData, while
 * LiveData registrations route outside changes to onFieldChange, which sets bits again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.caldavio.moolahsystem.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DualInputFormBindingImpl extends DualInputFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding slots 6 to 9; mapBindings puts the views found by these ids
     * there, after the tagged views in slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.form_container, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.first_input_container, 8);
        sViewsWithIds.put(R.id.second_input_container, 9);
    }

    private final ConstraintLayout rootLayout;

    private DualInputFormBindingImpl.DelegatingClickListener clickHandler;
    private InverseBindingListener firstInputListener;
    private InverseBindingListener secondInputListener;
    /**
     * Pending work as bits: 0x1 means first-input LiveData changed, 0x2 second-input LiveData
     * changed, 0x4 click handler set, 0x8 view model set, and 0x10 a full rebind.
     */
    private long dirtyFlags;

    public DualInputFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DualInputFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields, indices 0 and 1, matching
        // updateLiveDataRegistration and onFieldChange below.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[3], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[8], (TextInputLayout) bindings[9], (View) bindings[7], (View) bindings[6]
            , (TextView) bindings[5], (TextView) bindings[4]);
        // Two-way path from the first text field into the view model: each edit is copied into
        // getFirstInput(). With no view model or a null LiveData, the edit is not stored.
        this.firstInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(firstInput);
                LoginViewModel localVieModelInstance = mViewModel;
                boolean localVieModelJavaLangObjectNull = (localVieModelInstance != null);
                boolean textStringCacheViewModelFirstInputPostxx1Will = false;
                if (localVieModelJavaLangObjectNull) {
                    MutableLiveData<String> viewModelFirstInput = localVieModelInstance.getFirstInput();
                    textStringCacheViewModelFirstInputPostxx1Will = (viewModelFirstInput != null);
                    if (textStringCacheViewModelFirstInputPostxx1Will) {
                        viewModelFirstInput.setValue(textString);
                    }
                }
            }
        };
        // Mirrors the first listener, feeding getSecondInput() from the second text field.
        this.secondInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(secondInput);
                LoginViewModel localVieModelInstance = mViewModel;
                boolean localVieModelJavaLangObjectNull = (localVieModelInstance != null);
                boolean textStringCacheViewModelSecondInputPostxx1Will = false;
                if (localVieModelJavaLangObjectNull) {
                    MutableLiveData<String> viewModelSecondInput = localVieModelInstance.getSecondInput();
                    textStringCacheViewModelSecondInputPostxx1Will = (viewModelSecondInput != null);
                    if (textStringCacheViewModelSecondInputPostxx1Will) {
                        viewModelSecondInput.setValue(textString);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);
        // Bit 0x10 is part of every mask in executeBindings(), so the first bind sets every view.
        invalidateAll();
    }

    /**
     * Routes a variable by id: 1 goes to setClickHandler and 2 to setViewModel. Any other id
     * changes nothing and returns false, so the caller can tell it was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setClickHandler((View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            this.setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // Bit 0x4 makes the next pass rewire the three clickable views. notifyPropertyChanged(1)
        // informs property observers, and requestRebind schedules the pass.
        this.mClickListener = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 4L;

        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 lies in both text masks, so the next pass re-registers both LiveData objects
            // and copies their values into the fields.
            this.dirtyFlags |= 8L;

        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int id) {
        // Called when a registered LiveData emits. The local field id names which one, and the
        // return value says whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return this.onChangeFirstText((MutableLiveData<String>) object, id);
            case 1:
                return this.onChangeSecondText((MutableLiveData<String>) object, id);
        }
        return false;
    }

    private boolean onChangeFirstText(MutableLiveData<String> mutableLiveData, int id) {
        // Only id 0 marks the first text dirty; other ids return false and cause no rebind.
        if (id == 0x0) {
            synchronized (this) {
                this.dirtyFlags |= 0b1L;

            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondText(MutableLiveData<String> mutableLiveData, int id) {
        if (id == 0x0) {
            synchronized (this) {
                // Bit 0x2 falls in 0x1a but not 0x19, so only the second field's text is
                // rewritten.
                this.dirtyFlags |= 0b10L;

            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set by another thread during this pass remain
        // for the next pass instead of being lost.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
        View.OnClickListener clickHandlerJavaUtilConcurrentAtomicAtomicReferenceInstance = this.mClickListener;
        LoginViewModel vieModelInstance = this.mViewModel;
        boolean clickHandlerJavaLangObjectNull = (clickHandlerJavaUtilConcurrentAtomicAtomicReferenceInstance != null);
        long dirtyFlagsLocalAnd14Eq0 = dirtyFlagsLocal & 0x14L;
        DualInputFormBindingImpl.DelegatingClickListener cacheClickHandler = null;
        // One delegating listener is created and then retargeted, so the views keep the same
        // object. A null handler leaves cacheClickHandler null, which clears the three views'
        // listeners.
        if ((dirtyFlagsLocalAnd14Eq0 != 0)) {
            if (clickHandlerJavaLangObjectNull) {
                DualInputFormBindingImpl.DelegatingClickListener clickListener = this.clickHandler;
                if (clickListener == null) {
                    clickListener = new DualInputFormBindingImpl.DelegatingClickListener();
                    this.clickHandler = clickListener;
                }
                cacheClickHandler = clickListener.setListener(clickHandlerJavaUtilConcurrentAtomicAtomicReferenceInstance);
            }
        }
        // For example, after setViewModel alone the flags are 0x8. Both 0x8 & 0x19 and 0x8 & 0x1a
        // are nonzero, so both fields are reloaded, while 0x8 & 0x14 is 0 and the click listeners
        // stay as they are.
        long dirtyFlagsLocalAnd1bEq0 = dirtyFlagsLocal & 0x1bL;
        String viewModelFirstInput = null;
        String viewModelSecondInput = null;
        if (dirtyFlagsLocalAnd1bEq0 != 0) {
            if ((dirtyFlagsLocal & 0x19L) != 0) {
                MutableLiveData<String> vieModelFirstInput = null;
                if (vieModelInstance != null) {
                    vieModelFirstInput = vieModelInstance.getFirstInput();
                }
                // Moves the field 0 observer to the current LiveData, or drops it when there is no
                // view model, so later changes reach onFieldChange as field 0.
                this.updateLiveDataRegistration(0, vieModelFirstInput);
                viewModelFirstInput = (vieModelFirstInput != null) ? (String) vieModelFirstInput.getValue() : null;
            }
            if ((dirtyFlagsLocal & 0x1aL) != 0) {
                MutableLiveData<String> vieModelSecondInput = null;
                if (vieModelInstance != null) {
                    vieModelSecondInput = vieModelInstance.getSecondInput();
                }
                this.updateLiveDataRegistration(1, vieModelSecondInput);
                viewModelSecondInput = (vieModelSecondInput != null) ? (String) vieModelSecondInput.getValue() : null;
            }

        }
        if (dirtyFlagsLocalAnd14Eq0 != 0) {
            this.submitButton.setOnClickListener(cacheClickHandler);
            this.firstLabel.setOnClickListener(cacheClickHandler);
            this.secondLabel.setOnClickListener(cacheClickHandler);
        }
        if ((dirtyFlagsLocal & 0x19L) != 0) {
            // The adapter's setText leaves the view alone when the text already matches, which
            // keeps the watcher-to-LiveData-to-view round trip from looping.
            TextViewBindingAdapter.setText(this.firstInput, viewModelFirstInput);
        }
        // The watchers and the second label's formatted text are set only on a full rebind, so
        // ordinary changes never reinstall them.
        if ((dirtyFlagsLocal & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.firstInputListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.secondInputListener);
            TextViewBindingAdapter.setText(this.secondLabel, TextFormatUtils.getFormattedText(getRoot().getContext(), this.secondLabel.getResources().getString(R.string.no_account_question),
                this.secondLabel.getResources().getString(R.string.sign_up_action)));
        }
        if ((dirtyFlagsLocal & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, viewModelSecondInput);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 0x10 already covers whatever bits were
            // pending.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to a replaceable target, so views can keep one listener instance.
     */
    public static class DelegatingClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        public DelegatingClickListener setListener(View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null target, so a view is given no listener instead of a
            // forwarder with nothing to call.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
