// Stand-in for Google Tag Manager's CustomVariableProvider (play-services-tagmanager), which no
// registry here serves: the interface of a custom function variable that a container reads.
package com.google.android.gms.tagmanager;

import java.util.Map;

public interface CustomVariableProvider {
    String getValue(Map<String, Object> parameters);
}
