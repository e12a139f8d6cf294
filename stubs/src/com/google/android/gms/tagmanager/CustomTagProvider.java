// Stand-in for Google Tag Manager's CustomTagProvider (play-services-tagmanager), which no
// registry here serves: the interface of a custom function tag that a container calls.
package com.google.android.gms.tagmanager;

import java.util.Map;

public interface CustomTagProvider {
    void execute(Map<String, Object> parameters);
}
