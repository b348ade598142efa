/*
 * Binds a one-input form to a PhoneVerificationViewModel and a click handler. Setters and LiveData
 * changes set dirty bits, and executeBindings takes and clears them under the lock and refreshes
 * only the affected views. The text field is two-way bound to getPhone(), and the action text gets
 * the supplied click handler. The submit button gets a PositionClickListener built with this
 * binding as its callback, and onItemClick calls validatePhone.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.caldavio.moolahsystem.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SingleInputFormBindingImpl extends SingleInputFormBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.form_container, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.phone_number_container, 6);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener callback;

    private SingleInputFormBindingImpl.DelegatingClickListener clickHandler;
    private InverseBindingListener inputListener;
    /**
     * Bits: 0x1 means phone LiveData changed, 0x2 click handler set, 0x4 view model set, and 0x8 a
     * full rebind.
     */
    private long dirtyFlags;

    public SingleInputFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SingleInputFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData field, index 0, for the phone text.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[2], (TextInputEditText) bindings[1], (TextInputLayout) bindings[6]
            , (View) bindings[5], (View) bindings[4], (AppCompatTextView) bindings[3]);
        // Copies each edit of the text field into getPhone(). With no view model or a null
        // LiveData, the edit is not stored.
        this.inputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(input);
                PhoneVerificationViewModel localVieModelInstance = mViewModel;
                boolean localVieModelJavaLangObjectNull = (localVieModelInstance != null);
                boolean vieModelPhonePostxx1Will = false;
                if (localVieModelJavaLangObjectNull) {
                    MutableLiveData<String> vieModelPhone = localVieModelInstance.getPhone();
                    vieModelPhonePostxx1Will = (vieModelPhone != null);
                    if (vieModelPhonePostxx1Will) {
                        vieModelPhone.setValue(text);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.input.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Created once here; executeBindings only re-attaches this same object on a full rebind.
        this.callback = new PositionClickListener(this, 1);
        // Bit 0x8 is part of every mask in executeBindings(), so the first bind sets every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setClickHandler((View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            this.setViewModel((PhoneVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.mClickListener = clickHandler;
        synchronized (this) {
            // Bit 0x2 lies only in the 0xa mask, so a new handler rewires just the action text.
            this.dirtyFlags |= 2L;

        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(PhoneVerificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 lies in the 0xd mask, so a new view model re-registers its phone LiveData
            // and reloads the text.
            this.dirtyFlags |= 4L;

        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int id) {
        // Only field 0 is registered, so any other index returns false.
        if (localFieldId != 0) {
            return false;
        }
        else {
            return this.onChangeInputText((MutableLiveData<String>) object, id);
        }
    }

    private boolean onChangeInputText(MutableLiveData<String> mutableLiveData, int id) {
        // Only id 0 marks the phone text dirty.
        if (id == 0x0) {
            synchronized (this) {
                this.dirtyFlags |= 0b1L;

            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Position and view are ignored, and without a view model the click does nothing.
        PhoneVerificationViewModel is = this.mViewModel;
        if (is != null) {
            is.validatePhone();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Snapshot and clear under the lock, so bits set during the pass survive to the next one.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
        View.OnClickListener clickHandlerJavaUtilConcurrentAtomicAtomicReferenceInstance = this.mClickListener;
        PhoneVerificationViewModel vieModelInstance = this.mViewModel;
        boolean clickHandlerJavaLangObjectNull = (clickHandlerJavaUtilConcurrentAtomicAtomicReferenceInstance != null);
        // 0xa is the click-handler bit 0x2 plus the full-rebind bit 0x8.
        long dirtyFlagsLocalAnd10Eq0 = dirtyFlagsLocal & 0xaL;
        SingleInputFormBindingImpl.DelegatingClickListener cacheClickHandler = null;
        // One delegating listener is kept and retargeted. A null handler leaves cacheClickHandler
        // null, which clears the action text's listener.
        if ((dirtyFlagsLocalAnd10Eq0 != 0)) {
            if (clickHandlerJavaLangObjectNull) {
                SingleInputFormBindingImpl.DelegatingClickListener clickListener = this.clickHandler;
                if (clickListener == null) {
                    clickListener = new SingleInputFormBindingImpl.DelegatingClickListener();
                    this.clickHandler = clickListener;
                }
                cacheClickHandler = clickListener.setListener(clickHandlerJavaUtilConcurrentAtomicAtomicReferenceInstance);
            }
        }
        // 0xd covers bit 0x1, bit 0x4 and bit 0x8. With flags 0x2 alone, 0x2 & 0xd is 0, so a
        // handler change leaves the text untouched.
        long dirtyFlagsLocalAnd1cEq0 = dirtyFlagsLocal & 0xdL;
        String viewModelPhone = null;
        if (dirtyFlagsLocalAnd1cEq0 != 0) {
            MutableLiveData<String> vieModelPhone = null;
            if (vieModelInstance != null) {
                vieModelPhone = vieModelInstance.getPhone();
            }
            // Moves the field 0 observer to the current LiveData, or removes it when there is no
            // view model.
            this.updateLiveDataRegistration(0, vieModelPhone);
            viewModelPhone = (vieModelPhone != null) ? (String) vieModelPhone.getValue() : null;

        }
        // The submit listener and the text watcher are attached only on a full rebind, not on
        // ordinary changes.
        if ((dirtyFlagsLocal & 0x8L) != 0) {
            this.submitButton.setOnClickListener(callback);
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.inputListener);
        }
        if (dirtyFlagsLocalAnd1cEq0 != 0) {
            // The adapter's setText skips text that already matches, so echoes from the watcher do
            // not loop.
            TextViewBindingAdapter.setText(this.input, viewModelPhone);
        }
        if (dirtyFlagsLocalAnd10Eq0 != 0) {
            this.actionText.setOnClickListener(cacheClickHandler);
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
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to a swappable target. setListener returns null for a null target, so the
     * view gets no forwarder.
     */
    public static class DelegatingClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        public DelegatingClickListener setListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
