// Stand-in for the JSPF plug-in framework's annotation that the host loads plug-ins by.
package net.xeoh.plugins.base.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PluginImplementation {
}
