/*
 * Renders a PurchaseDialogViewModel into the purchase dialog. The product name and image template
 * go to the description and thumbnail, the current signUpPromotion flow value goes to the
 * container, and the current purchaseTicketInfo flow value goes to the actions row. Setting the
 * model, calling invalidateAll, or an emission from either observed StateFlow sets a bit in
 * mDirtyFlags. executeBindings then snapshots those bits and runs only the adapters whose mask
 * matches. Title, price, note and status are looked up but not written here.
 */
package app.purchase.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.jalvozo.cyvezo.feature.purchase.BR;
import jp.co.jalvozo.cyvezo.feature.purchase.PurchaseDialogViewModel;
import jp.co.jalvozo.cyvezo.feature.purchase.ViewIds;

public class PurchaseDialogBindingImpl extends PurchaseDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by id into slots 5 to 8. The root and slots 1 to 4 come from layout
        // tags, and exactly those five get setTag(null) below.
        sViewsWithIds.put(ViewIds.purchase_price, 5);
        sViewsWithIds.put(ViewIds.purchase_note, 6);
        sViewsWithIds.put(ViewIds.purchase_title, 7);
        sViewsWithIds.put(ViewIds.purchase_status, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PurchaseDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PurchaseDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields. Index 0 observes signUpPromotion and index 1 observes
        // purchaseTicketInfo, matching the updateStateFlowRegistration calls and the onFieldChange
        // cases.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.purchaseContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.purchaseDescription.setTag(null);
        this.purchaseActions.setTag(null);
        this.purchaseThumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8. That bit belongs to all three masks (0xd,
                // 0xc, 0xe), so every adapter runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PurchaseDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PurchaseDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every mask, so a new model reruns all three adapter groups and registers
            // both flows taken from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateStateFlowRegistration, and object is the flow
        // that emitted. Any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onItemStateChanged((kotlinx.coroutines.flow.StateFlow<app.common.strings.EventTicketModel>) object, fieldId);
            case 1 :
                return onStepStateChanged((kotlinx.coroutines.flow.StateFlow<jp.co.jalvozo.cyvezo.feature.purchase.PurchaseAvailability>) object, fieldId);
        }
        return false;
    }
    private boolean onItemStateChanged(kotlinx.coroutines.flow.StateFlow<app.common.strings.EventTicketModel> ViewModelItemState, int fieldId) {
        // Returning true tells the base class the binding is dirty so it schedules a rebind. Other
        // field ids leave the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStepStateChanged(kotlinx.coroutines.flow.StateFlow<jp.co.jalvozo.cyvezo.feature.purchase.PurchaseAvailability> ViewModelStepState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. An emission that arrives while binding is under
            // way sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProductName = null;
        app.common.strings.EventTicketModel signUpPromotion = null;
        jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate viewModelImageUriTemplate = null;
        jp.co.jalvozo.cyvezo.feature.purchase.PurchaseAvailability viewModelPurchaseTicketInfo = null;
        kotlinx.coroutines.flow.StateFlow<app.common.strings.EventTicketModel> viewModelItemState = null;
        kotlinx.coroutines.flow.StateFlow<jp.co.jalvozo.cyvezo.feature.purchase.PurchaseAvailability> viewModelStepState = null;
        jp.co.jalvozo.cyvezo.feature.purchase.PurchaseDialogViewModel viewModel = this.viewModel;

        // 0xf means any of the four bits. With none set, nothing is read or bound.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8, which means a signUpPromotion emission, a new model, or
            // invalidateAll.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signUpPromotion
                        viewModelItemState = viewModel.getSignUpPromotion();
                    }
                    // This runs even when the flow is null, so a model without that flow, or a
                    // null model, replaces the observation of the previous flow instead of leaving
                    // it in place.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelItemState);


                    // getValue reads the flow's current value. With no flow, the container is
                    // bound with null.
                    if (viewModelItemState != null) {
                        // read viewModel.signUpPromotion.getValue()
                        signUpPromotion = viewModelItemState.getValue();
                    }
            }


            // 0xc = 0x4 | 0x8. Name and image come from plain getters with no observation, so only
            // a new model or invalidateAll refreshes them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUriTemplate
                        viewModelImageUriTemplate = viewModel.getImageUriTemplate();
                        // read viewModel.productName
                        viewModelProductName = viewModel.getProductName();
                    }
            }


            // 0xe = 0x2 | 0x4 | 0x8. Same pattern as above, this time for purchaseTicketInfo on
            // local field 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.purchaseTicketInfo
                        viewModelStepState = viewModel.getPurchaseTicketInfo();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelStepState);


                    if (viewModelStepState != null) {
                        // read viewModel.purchaseTicketInfo.getValue()
                        viewModelPurchaseTicketInfo = viewModelStepState.getValue();
                    }
            }
        }
        // Worked case: a purchaseTicketInfo emission gives dirtyFlags 0x2. Then 0x2 & 0xd = 0 and
        // 0x2 & 0xc = 0, so only bindTicketStatus below runs.
        if ((dirtyFlags & 0xdL) != 0) {

            jp.co.jalvozo.cyvezo.feature.purchase.PurchaseBindingAdapters.bindEventTicket(this.purchaseContainer, signUpPromotion);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseDescription, viewModelProductName);
            app.binding.ImageBindingAdapters.loadImageUriTemplate(this.purchaseThumbnail, viewModelImageUriTemplate);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            jp.co.jalvozo.cyvezo.feature.purchase.PurchaseBindingAdapters.bindTicketStatus(this.purchaseActions, viewModelPurchaseTicketInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.signUpPromotion
        flag 1 (0x2L): viewModel.purchaseTicketInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
