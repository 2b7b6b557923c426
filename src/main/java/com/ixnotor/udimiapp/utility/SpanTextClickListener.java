package com.ixnotor.udimiapp.utility;

/** Told the href of a link tapped in a text made from HTML. */
public interface SpanTextClickListener {
    void onClick(String url);
}
