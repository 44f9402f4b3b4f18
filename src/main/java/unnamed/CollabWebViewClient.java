/*
 * Routes the traffic of a collaboration editor WebView. Requests to the appassets host are served
 * either from document attachments fetched through the activity's CollaborationService or from
 * bundled collab assets, and every other request gets BackendRunner's empty response. Navigation
 * to other hosts is kept out of the WebView, and main-frame links with an allowed scheme go to a
 * VIEW intent. Load errors are logged under the activity's tag. The activity's path and documentId
 * must be set before attachment requests arrive.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cx.ring.client.CollabEditorActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

public final class CollabWebViewClient extends WebViewClient {
    public final CollabEditorActivity activity;

    public CollabWebViewClient(CollabEditorActivity collabEditorActivity) {
        this.activity = collabEditorActivity;
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Objects.requireNonNull(webView);
        Objects.requireNonNull(webResourceRequest);
        Objects.requireNonNull(webResourceError);
        String tag = CollabEditorActivity.TAG;
        String message = "editor " + webResourceRequest.getUrl() + ": " + webResourceError.getErrorCode() + " " + webResourceError.getDescription();
        // Logging needs AppLog.mLogService to be set. When it is null, throwUninitialized is
        // called, and throw null still ends the method if that call returns.
        if (AppLog.mLogService == null) {
            Logger2.throwUninitialized("mLogService");
            throw null;
        }
        Log.e(tag, message);
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        Objects.requireNonNull(webView);
        Objects.requireNonNull(webResourceRequest);
        Uri url = webResourceRequest.getUrl();
        // Only the appassets host is answered from local data, and any other host gets the empty
        // response.
        if (!Logger2.areEqual(url.getHost(), "appassets.androidplatform.net")) {
            return BackendRunner.emptyResponse();
        }
        String path = url.getPath();
        // A null path becomes empty, so neither prefix matches and the empty response follows.
        if (path == null) {
            path = "";
        }
        WebResourceResponse response = null;
        if (StringUtils.startsWith(path, "/attachment/", false)) {
            String lastPathSegment = url.getLastPathSegment();
            // The last path segment names the attachment. A missing or empty segment skips the
            // fetch.
            if (lastPathSegment != null && lastPathSegment.length() != 0) {
                try {
                    CollaborationService collaborationService = this.activity.getCollaborationService();
                    ConversationPath documentPath = this.activity.path;
                    if (documentPath == null) {
                        Logger2.throwUninitialized("path");
                        throw null;
                    }
                    String accountId = documentPath.accountId;
                    ContactAccount contactAccount = documentPath.getConversationUri();
                    String documentId = this.activity.documentId;
                    if (documentId == null) {
                        Logger2.throwUninitialized("documentId");
                        throw null;
                    }
                    // The fetch is subscribed on the collaboration service's scheduler and then
                    // blocked on, so this callback waits until the bytes arrive.
                    byte[] data = (byte[]) new PerformanceMedia(new AttachmentRequest(accountId, contactAccount, documentId, lastPathSegment, (byte) 0), (byte) 5)
                            .subscribeOn(collaborationService.scheduler)
                            .blockingGet();
                    // Zero bytes leave response null, which leads to the empty response below.
                    if (data.length != 0) {
                        // The MIME type is sniffed from the bytes. The max-age of 31536000
                        // seconds, which is 365 days, lets the WebView reuse the attachment
                        // without fetching it again.
                        response = new WebResourceResponse(CollabEditorActivity.detectImageMimeType(data), null, 200, "OK", Collections.singletonMap("Cache-Control", "max-age=31536000"), new ByteArrayInputStream(data));
                    }
                } catch (Exception e) {
                    // Any exception raised in the block above, including throw null for an unset
                    // path or documentId, is logged as a warning with the attachment name. The
                    // empty response is then returned.
                    String tag = CollabEditorActivity.TAG;
                    String message = "attachment ".concat(lastPathSegment);
                    if (AppLog.mLogService == null) {
                        Logger2.throwUninitialized("mLogService");
                        throw null;
                    }
                    Log.w(tag, message, e);
                }
            }
            return response != null ? response : BackendRunner.emptyResponse();
        } else if (!StringUtils.startsWith(path, "/assets/collab/", false)) {
            // Paths under neither /attachment/ nor /assets/collab/ get the empty response.
            return BackendRunner.emptyResponse();
        } else {
            String assetName = StringUtils.removePrefix(path, "/assets/collab/");
            // Only asset names listed in ASSET_MIME_TYPES are served. Any other name leaves
            // response null.
            String mimeType = (String) CollabEditorActivity.ASSET_MIME_TYPES.get(assetName);
            if (mimeType != null) {
                try {
                    CollabEditorActivity collabEditorActivity = this.activity;
                    // Text types are declared as utf-8 and other types get no encoding. The asset
                    // is opened under collab/, so /assets/collab/x.js reads collab/x.js.
                    response = new WebResourceResponse(mimeType, StringUtils.startsWith(mimeType, "text/", false) ? "utf-8" : null, collabEditorActivity.getAssets().open("collab/".concat(assetName)));
                } catch (IOException e2) {
                    // An asset that cannot be opened is logged and falls back to the empty
                    // response.
                    AppLog.error(CollabEditorActivity.TAG, "asset ".concat(assetName), e2);
                }
            }
            return response != null ? response : BackendRunner.emptyResponse();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Objects.requireNonNull(webView);
        Objects.requireNonNull(webResourceRequest);
        Uri url = webResourceRequest.getUrl();
        // Returning false lets the WebView load appassets pages itself.
        if (Logger2.areEqual(url.getHost(), "appassets.androidplatform.net")) {
            return false;
        }
        // Subframe navigations and schemes outside ALLOWED_SCHEMES are consumed. Returning true
        // stops the load without opening anything.
        if (!webResourceRequest.isForMainFrame() || !UrlUtils.contains(CollabEditorActivity.ALLOWED_LINK_SCHEMES, url.getScheme())) {
            return true;
        }
        CollabEditorActivity collabEditorActivity = this.activity;
        try {
            collabEditorActivity.startActivity(new Intent("android.intent.action.VIEW", url));
            return true;
        } catch (Throwable ignored) {
            // A failure to start the external activity is ignored, and the navigation still counts
            // as handled.
            return true;
        }
    }
}
