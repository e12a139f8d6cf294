/*
 * Registers RoundRobinLoadBalancer under the "round_robin" policy name with priority 5, always
 * reports itself available, and builds a new balancer for each helper.
 */
package lb.roundrobin;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;

import java.util.Map;

/**
 * Provides the {@link RoundRobinLoadBalancer} for the "round_robin" policy.
 */
public final class RoundRobinProvider extends LoadBalancerProvider {

  @Override
  public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
    return new RoundRobinLoadBalancer(helper);
  }

  @Override
  public String getPolicyName() {
    return "round_robin";
  }

  @Override
  public int getPriority() {
    return 5;
  }

  @Override
  public boolean isAvailable() {
    return true;
  }
  public static final  int defaultIndex = 0;

  @Override
  public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawServiceConfig) {
    // Ignores the raw map and always returns the same fixed string as the config.
    return NameResolver.ConfigOrError.fromConfig("no service config");
  }
}
