/*
 * Base binding that keeps the layout's single WebView as a public field set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {

    public final WebView webView;

    protected WebViewBindingBase(Object bindingComponent, View root, int localFieldCount
            , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

}
