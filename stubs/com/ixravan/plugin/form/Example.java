// Stand-in for the host: loads both plug-ins and prints the options they list.
package com.ixravan.plugin.form;

import com.ixravan.bean.form.Option;

public class Example {

    public static void main(String[] args) throws OptionSelectException {
        OptionSelectValues[] plugins = {new IncomingDepartmentFilterList(), new OutgoingDepartmentFilterList()};
        for (OptionSelectValues plugin : plugins) {
            System.out.println(plugin.getName() + ":");
            for (Option option : plugin.getOptions()) {
                System.out.println("  " + option.getLabel());
            }
        }
    }
}
