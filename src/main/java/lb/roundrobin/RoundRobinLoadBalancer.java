/*
 * Spreads calls across the pickers of child subchannels in turn and reports one combined
 * connectivity state to the helper. updateOverallBalancingState reads the children from the base
 * class and chooses a state and a picker. createPicker gives every RoundRobinPicker the balancer's
 * one shared counter, so a new picker carries on the rotation where the old one stopped.
 * updateState passes a state and picker to the helper only when one of them differs by equals,
 * which is why both picker classes define equality.
 */
package lb.roundrobin;

import common.Preconditions;
import common.ToStrings;

import io.grpc.LoadBalancer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import connectivity.ConnectivityState;

/**
 * A {@link LoadBalancer} that distributes calls evenly across the ready subchannels.
 */
public class RoundRobinLoadBalancer extends BaseLoadBalancer {
  // Shared pick counter, starting at a random offset.
  private  final AtomicInteger index = new AtomicInteger(new Random().nextInt());

  // The picker last handed to the helper.
  protected LoadBalancer.SubchannelPicker currentPicker = new EmptyPicker();

  public RoundRobinLoadBalancer(LoadBalancer.Helper helper) {
    super(helper);
  }
  /**
   * The stored state and picker change only after the helper has been told, so the next comparison
   * is always against what the helper last received.
   */
  private void updateState(ConnectivityState state, LoadBalancer.SubchannelPicker picker) {
    if (state != currentState || !picker.equals(currentPicker)) {
      getHelper().updateBalancingState(state, picker);
      this.currentState = state;
      this.currentPicker = picker;
    }
  }

  @Override
  protected LoadBalancer.SubchannelPicker getSubchannelPicker(Map<Object, LoadBalancer.SubchannelPicker> subchannelPickers) {
    throw new UnsupportedOperationException();
  }

  @Override
  protected void updateOverallBalancingState() {
    List<ChildState> activeList = getReadyChildren();
    if (activeList.isEmpty()) {
      Collection<ChildState> childSubchannels = getChildren();
      // No READY subchannels, determine aggregate state
      boolean isConnecting = false;
      for (ChildState subchannel : childSubchannels) {
        ConnectivityState childState = subchannel.getState();
        // IDLE counts the same as CONNECTING. One such child is enough, so the loop stops at the
        // first one it finds.
        if (childState == ConnectivityState.CONNECTING || childState == ConnectivityState.IDLE) {
          isConnecting = true;
          break;
        }
      }
      if (isConnecting) {
        updateState(ConnectivityState.CONNECTING, new EmptyPicker());
      } else {
        // Picks still go through the children's own pickers here, so each child decides the
        // failure result. getChildren() must not be empty, because RoundRobinPicker rejects an
        // empty list.
        updateState(ConnectivityState.TRANSIENT_FAILURE, createPicker(getChildren()));
      }
    } else {
      updateState(ConnectivityState.READY, createPicker(activeList));
    }
  }

  protected LoadBalancer.SubchannelPicker createPicker(Collection<ChildState> finalActiveChannels) {
    List<LoadBalancer.SubchannelPicker> list = new ArrayList<LoadBalancer.SubchannelPicker>();
    for (ChildState subchannel: finalActiveChannels) {
      list.add(subchannel.getPicker());
    }
    return new RoundRobinPicker(list, index);
  }

  /**
   * Returns a result with no subchannel and no error. Any two EmptyPicker instances are equal, so
   * repeated CONNECTING updates that each build a new EmptyPicker do not reach the helper again.
   */
  static final class EmptyPicker extends LoadBalancer.SubchannelPicker {

    @Override
    public LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
      return LoadBalancer.PickResult.withNoResult();
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof EmptyPicker;
    }

    @Override
    public int hashCode() {
      return EmptyPicker.class.hashCode();
    }
  }

  static class RoundRobinPicker extends LoadBalancer.SubchannelPicker {
    private final List<LoadBalancer.SubchannelPicker> pickers;
    private final AtomicInteger index;

    private final int hash;

    /**
     * The hash is the sum of the element hashes, so it does not depend on list order. This matches
     * the order-free comparison in equals.
     */
    public RoundRobinPicker(List<LoadBalancer.SubchannelPicker> pickerList, AtomicInteger index) {
      Preconditions.checkArgument(!pickerList.isEmpty(), "empty list");
      this.pickers = pickerList;
      this.index = Preconditions.checkNotNull(index, "index");
      int hash = 0;
      for (LoadBalancer.SubchannelPicker picker : pickerList) {
        hash += picker.hashCode();
      }
      this.hash = hash;
    }

    // We generate the index on every attempt.
    private int nextIndex() {
      // Clearing the sign bit keeps the value non-negative after the counter wraps. For example,
      // Integer.MIN_VALUE & Integer.MAX_VALUE gives 0, and with 3 pickers a counter of 7 gives 7 %
      // 3 = 1.
      return (index.getAndIncrement() & Integer.MAX_VALUE) % pickers.size();
    }

    @Override
    public LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
      LoadBalancer.SubchannelPicker picker = pickers.get(nextIndex());
      return picker.pickSubchannel(args);
    }

    // Compares the cheap fields first, then the picker lists regardless of order.
    @Override public boolean equals(Object o) {
      if (!(o instanceof RoundRobinPicker)) {
        return false;
      }
      RoundRobinPicker other = (RoundRobinPicker) o;
      // The counter is compared by reference, so two pickers are equal only if they share the same
      // counter object.
      return other == this
          || (hash == other.hash
          && index == other.index
          && pickers.size() == other.pickers.size()
          && new HashSet<LoadBalancer.SubchannelPicker>(pickers).containsAll(other.pickers));
    }

    @Override
    public int hashCode() {
      return hash;
    }

    @Override
    public String toString() {
      return ToStrings
          .helper(RoundRobinPicker.class)
          .add("subchannelPickers", pickers)
          .toString();
    }
  }

}
