/*
 * Hosts a PDF viewer screen whose URL arrives as a fragment argument. newInstance stores the URL
 * under ARG_URL, onCreate reads it back into pdfUrl, and onCreateView inflates the layout and
 * passes pdfUrl to loadPdfFromUrl through initView.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zallavia.seaonlie.R;

public class PdfViewerFragment extends Fragment {
    private static final String ARG_URL = "url";
    private View view;
    private String pdfUrl;

    public static PdfViewerFragment newInstance(String url) {
        PdfViewerFragment fragment = new PdfViewerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment is built without newInstance, which leaves pdfUrl
        // null.
        if (getArguments() != null) {
            pdfUrl = getArguments().getString(ARG_URL);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            view = inflater.inflate(R.layout.fragment_pdf_viewer, container, false);
        initView();
        return view;
    }

    private void initView() {
        loadPdfFromUrl(pdfUrl);
    }

    private void loadPdfFromUrl(String url) {
    }
}
