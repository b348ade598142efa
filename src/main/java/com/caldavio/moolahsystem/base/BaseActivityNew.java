package com.caldavio.moolahsystem.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import unnamed.BaseViewModel;

/**
 * A screen built on data binding: onCreate inflates getLayoutResId2() through its binding, hands the binding
 * the screen's view model, then lets the screen set up its views (setupViews) and observe its data (initData).
 * The screen is the click listener its layout's buttons report to.
 */
public abstract class BaseActivityNew extends AppCompatActivity implements View.OnClickListener {
    /** The bindings' variable id of the view model (1 is the click handler). */
    private static final int VIEW_MODEL_VARIABLE = 2;

    private ViewDataBinding binding;

    public abstract View findViewCached(int id);

    public abstract BaseViewModel createViewModel();

    public abstract int getLayoutResId2();

    public abstract void setupViews();

    public abstract void initData();

    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResId2());
        binding.setLifecycleOwner(this);
        binding.setVariable(VIEW_MODEL_VARIABLE, createViewModel());
        setupViews();
        initData();
    }
}
