// Stand-in for the host's form "select" plug-in interface.
package com.ixravan.plugin.form;

import com.ixravan.bean.form.Option;

import java.util.List;

public interface OptionSelectValues {

    String getName();

    List<Option> getOptions() throws OptionSelectException;
}
