// Stand-in for the host's form "select" plug-in exception.
package com.ixravan.plugin.form;

public class OptionSelectException extends Exception {

    public OptionSelectException(Throwable cause) {
        super(cause);
    }
}
