/*
 * Binds the series header by owning three included bindings and forwarding its own inputs into
 * them during n. Title, subtitle and the click listener go to the read button area. The view
 * model's reading state LiveData also goes there as the item model, and its event ticket LiveData
 * goes to the banners area. C, E and b0 each reach the three includes as well as this binding. L
 * routes a change on local field 0 to 4 to the matching onChange method, which sets that field's
 * dirty bit.
 */
package seriesdetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailBr;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailLayoutIds;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailReadingState;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailViewIds;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailViewModel;
import app.viewmodel2.SafeMutableLiveData;
import app.common.strings.EventTicketModel;

public class SeriesHeaderBindingImpl2 extends SeriesHeaderBinding {

    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The root at index 0 includes three layouts placed at binding indices 1, 2 and 3, in the
        // order read button, ticket charge, banners area. The six-slot size also covers the two
        // id-mapped views at 4 and 5.
        int[] includeIndexes = new int[3];
        includeIndexes[0] = 1;
        includeIndexes[1] = 2;
        includeIndexes[2] = 3;
        int[] includeLayouts = new int[3];
        includeLayouts[0] = SeriesDetailLayoutIds.view_read_button;
        includeLayouts[1] = SeriesDetailLayoutIds.view_ticket_charge;
        includeLayouts[2] = SeriesDetailLayoutIds.view_banners_area;
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.a(0, new String[] { "view_read_button", "view_ticket_charge", "view_banners_area" }, includeIndexes, includeLayouts);
    }
    public SeriesHeaderBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.K(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(SeriesDetailViewIds.composeView, 4);
        sViewsWithIds.put(SeriesDetailViewIds.titleLabel, 5);
    }

    private boolean onChangeItem(SafeMutableLiveData<SeriesDetailReadingState> state, int fieldId) {
        // Only a change reported for _all marks the reading state dirty (bit 4); any other field
        // id is ignored and returns false.
        if (fieldId == SeriesDetailBr._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(SafeMutableLiveData<EventTicketModel> model, int fieldId)
    {
        if (fieldId == SeriesDetailBr._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reports pending work if this binding has dirty bits or if any included binding does. The
     * includes are checked after the lock is released.
     */
    public boolean C() {
        synchronized (this) {
            if (this.dirtyFlags != 0)
                return true;
        }
        if ((this.readButtonArea.C()) || (this.bannersArea.C()) || (this.ticketArea.C()))
            return true;
        return false;
    }

    public void E() {
        synchronized (this) {
            // Resets this binding's flags to just 1024, the bit that every mask in n contains. It
            // then invalidates each include before requesting a rebind of this binding.
            this.dirtyFlags = 1024L;
        }
        this.readButtonArea.E();
        this.bannersArea.E();
        this.ticketArea.E();
        U();
    }

    private boolean onChangeTicketArea(SeriesDetailContentBindingBase ticketArea, int fieldId) {
        if (fieldId == SeriesDetailBr._all) {
            synchronized (this) {
                // No mask in n reads bits 2, 8 and 16 for the included bindings. They still make C
                // report pending work until the next pass clears them.
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBannersArea(BannersAreaBinding bannersArea, int fieldId) {
        if (fieldId == SeriesDetailBr._all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeReadButtonArea(ReadButtonAreaBinding readButtonArea, int fieldId) {
        if (fieldId == SeriesDetailBr._all) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field ids are 0 for the event ticket LiveData, 1 the ticket area, 2 the reading state
     * LiveData, 3 the banners area and 4 the read button area. Case 4 has no statement of its own
     * and reaches the call after the switch, while ids outside 0 to 4 return false.
     */
    protected boolean L(int index, Object obj, int fieldId) {
        switch (index) {
        case 0:
            return onChangeViewModel((SafeMutableLiveData<EventTicketModel>)obj, fieldId);

        default:
            return false;
        case 2:
            return onChangeItem((SafeMutableLiveData<SeriesDetailReadingState>)obj, fieldId);
        case 1:
            return onChangeTicketArea((SeriesDetailContentBindingBase)obj, fieldId);
        case 3:
            return onChangeBannersArea((BannersAreaBinding)obj, fieldId);
        case 4:
        }
        return onChangeReadButtonArea((ReadButtonAreaBinding)obj, fieldId);
    }


    /**
     * Passes the lifecycle owner to this binding and then to each included binding, so all four
     * use the same owner.
     */
    public void b0(@Nullable LifecycleOwner lifecycleOwner) {
        super.b0(lifecycleOwner);
        this.readButtonArea.b0(lifecycleOwner);
        this.bannersArea.b0(lifecycleOwner);
        this.ticketArea.b0(lifecycleOwner);
    }


    @NonNull
    private final ConstraintLayout rootLayout;

    protected void n() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EventTicketModel model = null;
        SeriesDetailReadingState state = null;

        // Initialize Fields
        View.OnClickListener listener = this.clickListener;

        CharSequence title = this.title;

        CharSequence subtitle = this.subtitle;

        SeriesDetailViewModel viewModel = this.viewModel;
        // Each mask pairs an input bit with the 1024 bit: 0x420 is the click listener (32), 0x480
        // the title (128) and 0x500 the subtitle (256).
        long listenerFlags = flags & 0x420;
        long titleFlags = flags & 0x480;
        long subtitleFlags = flags & 0x500;


        // 0x605 covers the event ticket LiveData (1), the reading state LiveData (4), a new view
        // model (512) and a full pass (1024). Replacing the view model therefore re-reads both
        // LiveData values.
        if ((flags & 0x605) != 0) {
            if ((flags & 0x601) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getEventTicketModel();
                } else {
                    data = null;
                }
                // Passes the LiveData, or null when there is no view model, to h0 under local
                // field id 0, the id that L maps to onChangeViewModel.
                h0(0, data);
                if (data != null) {
                    // With no view model or no LiveData the model stays null, and null is handed
                    // to the banners area.
                    model = (EventTicketModel) data.f();
                }
            }

            if ((flags & 0x604) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getReadingState();
                } else {
                    data = null;
                }
                // Field id 2 matches onChangeItem in L, which sets bit 4 and so selects this
                // branch on the next pass.
                h0(2, data);

                if (data != null) {
                    state = (SeriesDetailReadingState) data.f();
                }
            }
        }

        // The title becomes the read button area's first text, and the subtitle its second text.
        if (titleFlags != 0)
            this.readButtonArea.setFirstText(title);

        if (subtitleFlags != 0)
            this.readButtonArea.setSecondText(subtitle);

        if (listenerFlags != 0)
            this.readButtonArea.setClickListener(listener);

        // For example, the reading state LiveData reports a change, onChangeItem sets bit 4, and
        // flags & 0x604 is nonzero. The fresh state then goes to setItemModel, which sets bit 2 in
        // the read button binding.
        if ((flags & 0x604) != 0)
            this.readButtonArea.setItemModel(state);

        if ((flags & 0x601) != 0)
            this.bannersArea.setBannerItem(model);

        // p is called on each include after its setters have run, in the order read button,
        // banners, ticket area.
        p(this.readButtonArea);
        p(this.bannersArea);
        p(this.ticketArea);
    }

    @Override
    public void setSubtitle(@Nullable CharSequence subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        e(SeriesDetailBr.subtitle);
        super.U();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        e(SeriesDetailBr.readClickListener);
        super.U();
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        e(SeriesDetailBr.title);
        super.U();
    }

    @Override
    public void setViewModel(@Nullable SeriesDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 512 makes the next pass reload both LiveData values from the new view model.
            this.dirtyFlags |= 512L;
        }
        e(SeriesDetailBr.viewModel);
        super.U();
    }

    private SeriesHeaderBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches ids 0 to 4 in L. The includes come from slots 1 to 3,
        // and the Compose view and title label from slots 4 and 5.
        super(bindingComponent, root, 5, (ReadButtonAreaBinding)bindings[1], (SeriesDetailContentBindingBase)bindings[2], (ComposeView)bindings[4], (TextView)bindings[5], (BannersAreaBinding)bindings[3]);
        // Overwritten at the end of the constructor by E, which leaves 1024 set.
        this.dirtyFlags = -1L;
        Z(this.readButtonArea);
        Z(this.ticketArea);
        // The root view at slot 0 is kept here only so that its tag can be cleared.
        this.rootLayout = ((ConstraintLayout)bindings[0]);
        this.rootLayout.setTag(null);
        Z(this.bannersArea);
        d0(root);
        E();
    }
}
