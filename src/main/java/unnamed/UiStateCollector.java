/*
 * Handles one emitted value per call to invoke, with caseId choosing which of twelve handlers runs
 * and owner cast to the object that handler reads or updates. The handlers cover camera events and
 * camera state, a result report, a two-pane layout, the export and import link-device screens on
 * phone and TV, opening a URL, and a profile header. Each handler returns Unit when it finishes.
 * The exception is a nested suspending call that returns COROUTINE_SUSPENDED, which is passed back
 * so the caller's Continuation resumes later. A caseId and owner that do not match make the casts
 * fail with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import cx.ring.R;
import kotlin.Unit;

import cx.ring.linkdevice.view.LinkDeviceExportSideActivity;
import cx.ring.linkdevice.view.LinkDeviceImportSideActivity;
import cx.ring.tv.account.TVExportWizard;
import cx.ring.tv.account.TVImportWizard;
import cx.ring.views.twopane.TwoPaneLayout;

/**
 * Instances are immutable pairs of a handler number and its target, so one class serves many
 * collectors; any caseId outside 0–10 falls into the profile handler.
 */
public final class UiStateCollector implements ContinuationData {
    public final byte caseId;
    public final Object owner;

    public UiStateCollector(Object owner, byte caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    /**
     * Only handlers 0 and 1 use the Continuation, forwarding it to suspending calls. Handlers that
     * meet an unknown state subtype call InteractionRowMapper.fail and return null
     * if that call returns.
     */
    @Override
    public final Object invoke(Object input, Continuation continuation) {
        ExportQrFragment qrFragment = null;
        String text = null;
        StatusFragment statusFragment = null;
        // result stays null until a branch assigns it, so the early returns after
        // InteractionRowMapper.fail yield null rather than Unit.
        Object result = null;
        switch (caseId) {
            case 0: {
                // Camera events A and B go to the controller's dispatcher and the dispatch result
                // is dropped, so they always return Unit; only CameraPrioritiesChanged can
                // suspend, and any other event type does nothing.
                StateEvent event = (StateEvent) input;
                CameraController controller = (CameraController) owner;
                DispatcherRef dispatcher = controller.dispatcher;
                Object unit = Unit.INSTANCE;
                if (event instanceof CameraEventA) {
                    dispatcher.dispatch(event, continuation);
                } else if (event instanceof CameraEventB) {
                    dispatcher.dispatch(event, continuation);
                } else if (event instanceof CameraPrioritiesChanged) {
                    // stateFlow receives Unit; if it returns COROUTINE_SUSPENDED that marker is
                    // returned instead of Unit, so the caller pauses and resumes later instead of
                    // treating the call as finished.
                    Object suspended = controller.stateFlow.invoke(unit, continuation);
                    if (suspended == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        unit = suspended;
                    }
                }
                return unit;
            }
            case 1: {
                Unit ignored = (Unit) input;
                Object unit = Unit.INSTANCE;
                ResultReporter reporter = (ResultReporter) owner;
                // Reports true only while resultFlow's current state is not ResultPending, so a
                // pending result suppresses the report; the Unit input is ignored.
                if (!(reporter.resultFlow.getValue() instanceof ResultPending)) {
                    Object suspended = reporter.report(true, continuation);
                    if (suspended == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        unit = suspended;
                    }
                }
                return unit;
            }
            case 2: {
                // Keeps the emitted value and stops the collection.
                ((SuspendHolder) owner).value = input;
                throw new SuspendException(this);
            }
            case 3: {
                PaneEvent event = (PaneEvent) input;
                // The pane is read from the owner's quaternary slot, and a null pane drops the
                // event.
                PaneHolder pane = (PaneHolder) ((TaggedWorker) owner).quaternary;
                if (pane != null) {
                    // getClass() throws NullPointerException on a null event, so handleEvent never
                    // receives null.
                    event.getClass();
                    TwoPaneLayout.handleEvent((TwoPaneLayout) pane.layout, event);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Maps each export state to a ViewPager2 page: QR goes to 0, token to 1, and done
                // and error to 2, while connecting leaves the pager unchanged. Every branch needs
                // the activity's binding, and a null binding always ends in an exception because
                // throwUninitialized is followed by throw null.
                ExportUiState state = (ExportUiState) input;
                LinkDeviceExportSideActivity activity = (LinkDeviceExportSideActivity) owner;
                int tagId = LinkDeviceExportSideActivity.tagId;
                Log.d("LinkDeviceExportSideActivity", "UI state: " + state);
                if (state instanceof ExportQrState) {
                    TaggedWorker binding = activity.binding;
                    if (binding == null) {
                        Logger2.throwUninitialized("binding");
                        throw null;
                    }
                    ViewPager2 pager = (ViewPager2) binding.quaternary;
                    // The page switch is issued first and the content update is posted, so the
                    // runnable runs later from the pager's message queue; a QR state without a
                    // token only switches to page 0.
                    pager.setCurrentItem(0);
                    if (((ExportQrState) state).token != null) {
                        pager.post(new PageChangeRunnable(pager, state));
                    }
                } else if (!(state instanceof ExportConnectingState)) {
                    if (state instanceof ExportTokenState) {
                        TaggedWorker binding = activity.binding;
                        if (binding == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        ViewPager2 pager = (ViewPager2) binding.quaternary;
                        pager.setCurrentItem(1);
                        pager.post(new PageChangeRunnable(state, pager, (byte) 1));
                    } else if (state instanceof ExportDoneState) {
                        TaggedWorker binding = activity.binding;
                        if (binding == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        ViewPager2 pager = (ViewPager2) binding.quaternary;
                        pager.setCurrentItem(2);
                        pager.post(new PageSelectRunnable(pager, (byte) 0));
                    } else {
                        // Any ExportUiState subtype not handled above reaches InteractionRowMapper.fail;
                        // if that call returns, the method returns null rather than Unit.
                        if (!(state instanceof ExportErrorState)) {
                            InteractionRowMapper.fail();
                            return result;
                        }
                        TaggedWorker binding = activity.binding;
                        if (binding == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        ViewPager2 pager = (ViewPager2) binding.quaternary;
                        pager.setCurrentItem(2);
                        pager.post(new PageChangeRunnable(state, pager, (byte) 2));
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 5: {
                // Same pattern for the import side, using the binding's tertiary pager: idle
                // leaves the screen untouched, token shows page 0, confirm and auth show page 1,
                // and progress and done show page 2.
                ImportUiState state = (ImportUiState) input;
                LinkDeviceImportSideActivity activity = (LinkDeviceImportSideActivity) owner;
                int tagId = LinkDeviceImportSideActivity.tagId;
                Log.d("LinkDeviceImportSideActivity", "UI state: " + state);
                if (!(state instanceof ImportIdleState)) {
                    if (state instanceof ImportTokenState) {
                        TaggedWorker binding = activity.binding;
                        if (binding == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        ViewPager2 pager = (ViewPager2) binding.tertiary;
                        pager.setCurrentItem(0);
                        pager.post(new PageUpdateRunnable(pager, state, (byte) 0));
                    } else if (state instanceof ImportConfirmState) {
                        TaggedWorker binding = activity.binding;
                        if (binding == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        ViewPager2 pager = (ViewPager2) binding.tertiary;
                        pager.setCurrentItem(1);
                        pager.post(new PageSelectRunnable(pager, (byte) 1));
                    } else if (state instanceof ImportAuthState) {
                        TaggedWorker binding = activity.binding;
                        if (binding == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        ViewPager2 pager = (ViewPager2) binding.tertiary;
                        pager.setCurrentItem(1);
                        pager.post(new PageUpdateRunnable(pager, state, (byte) 1));
                    } else if (state instanceof ImportProgressState) {
                        // Progress dismisses any open dialog first and a null dialog is skipped;
                        // done repeats this, so the dialog is closed even when no progress state
                        // came before it.
                        androidx.appcompat.app.AlertDialog dialog = activity.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        TaggedWorker binding = activity.binding;
                        if (binding == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        ViewPager2 pager = (ViewPager2) binding.tertiary;
                        pager.setCurrentItem(2);
                        pager.post(new PageSelectRunnable(pager, (byte) 2));
                    } else {
                        if (!(state instanceof ImportDoneState)) {
                            InteractionRowMapper.fail();
                            return result;
                        }
                        androidx.appcompat.app.AlertDialog dialog = activity.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        TaggedWorker binding = activity.binding;
                        if (binding == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        ViewPager2 pager = (ViewPager2) binding.tertiary;
                        pager.setCurrentItem(2);
                        pager.post(new PageUpdateRunnable(state, pager));
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 6: {
                // The emitted string is parsed into an ACTION_VIEW intent that is passed to the
                // owner's startActivity with a null second argument; Uri.parse performs no validation of the
                // string.
                String url = (String) input;
                ((LinkDeviceController) owner).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)), null);
                return Unit.INSTANCE;
            }
            case 7: {
                // The TV export wizard swaps fragments rather than pager pages. Every branch runs
                // inside one try, so any Exception a branch throws is logged and Unit is still
                // returned.
                ExportUiState state = (ExportUiState) input;
                TVExportWizard wizard = (TVExportWizard) owner;
                try {
                    if (state instanceof ExportQrState) {
                        QrPayload payload = ((ExportQrState) state).token;
                        int tagId = TVExportWizard.tagId;
                        Fragment fragment = wizard.getSupportFragmentManager().findFragmentById(android.R.id.content);
                        // result is set only when the fragment obtained for android.R.id.content
                        // is an ExportQrFragment; with any other fragment the QR payload is
                        // discarded.
                        if (fragment instanceof ExportQrFragment) {
                            qrFragment = (ExportQrFragment) fragment;
                            result = qrFragment;
                        }
                        if (result != null) {
                            // codeType QR goes to showQrCode and any other BarcodeType to
                            // showTextCode, both with 1 as the last argument.
                            if (qrFragment.codeType == BarcodeType.QR) {
                                ExportQrFragment.showQrCode(qrFragment, payload, 1);
                            } else {
                                ExportQrFragment.showTextCode(qrFragment, payload, 1);
                            }
                        }
                    } else if (state instanceof ExportConnectingState) {
                        int logResult = Log.d("TVExportWizard", "State: Connecting");
                        new Integer(logResult);
                    } else if (state instanceof ExportTokenState) {
                        String token = ((ExportTokenState) state).token;
                        int tagId = TVExportWizard.tagId;
                        wizard.showToken(token);
                    } else if (state instanceof ExportDoneState) {
                        int tagId = TVExportWizard.tagId;
                        // A fresh ExportDoneFragment is placed on android.R.id.content through a
                        // new transaction of the wizard's FragmentManager, and showProgress
                        // is then called on that new instance directly.
                        ExportDoneFragment doneFragment = new ExportDoneFragment();
                        FragmentManager fragmentManager = wizard.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(android.R.id.content, doneFragment, null);
                        transaction.commit();
                        doneFragment.showProgress();
                    } else {
                        if (!(state instanceof ExportErrorState)) {
                            throw new CustomIllegalStateException((byte) 8);
                        }
                        ErrorInfo error = ((ExportErrorState) state).error;
                        int tagId = TVExportWizard.tagId;
                        ExportDoneFragment doneFragment = new ExportDoneFragment();
                        FragmentManager fragmentManager = wizard.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(android.R.id.content, doneFragment, null);
                        transaction.commit();
                        // The error state carries an optional ErrorInfo; when it is null the done
                        // fragment shows success, so an ExportErrorState with no error ends the
                        // same way as a clean finish.
                        if (error != null) {
                            doneFragment.showError(error);
                        } else {
                            doneFragment.showSuccess();
                        }
                    }
                } catch (Exception e) {
                    int logResult = Log.e("TVExportWizard", "Error while processing UI state.", e);
                    new Integer(logResult);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Each TV import state inspects the fragment obtained for android.R.id.content and
                // reuses it when it already has the needed type; otherwise it creates and installs
                // a new one, so repeated states of one kind update a single fragment.
                ImportUiState state = (ImportUiState) input;
                TVImportWizard wizard = (TVImportWizard) owner;
                Log.d("TVImportWizard", "UI state: " + state);
                if (!(state instanceof ImportIdleState)) {
                    if (state instanceof ImportTokenState) {
                        String token = ((ImportTokenState) state).token;
                        int tagId = TVImportWizard.tagId;
                        Log.w("TVImportWizard", "showToken: ".concat(token));
                        Fragment fragment = wizard.getSupportFragmentManager().findFragmentById(android.R.id.content);
                        StatusFragment status;
                        if (fragment instanceof StatusFragment) {
                            status = (StatusFragment) fragment;
                        } else {
                            status = null;
                        }
                        if (status == null) {
                            status = new StatusFragment();
                            FragmentManager fragmentManager = wizard.getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(android.R.id.content, status, null);
                            transaction.commit();
                        }
                        // An empty token shows the loading state. A non-empty token goes to
                        // ReactiveBridge.subscribeRange with black and transparent colors from the
                        // fragment's context, plus an ActionDispatcher holding the fragment and
                        // token.
                        if (token.length() == 0) {
                            status.showLoading();
                        } else {
                            Log.w("TVAccountImportStep1Fragment", "showToken: ".concat(token));
                            CompositeDisposable settings = ReactiveBridge.defaultSettings;
                            ReactiveBridge.subscribeRange(token, status.requireContext().getColor(android.R.color.black), status.requireContext().getColor(android.R.color.transparent), new ActionDispatcher(status, token));
                        }
                    } else if (state instanceof ImportConfirmState) {
                        int tagId = TVImportWizard.tagId;
                        Fragment fragment = wizard.getSupportFragmentManager().findFragmentById(android.R.id.content);
                        if (fragment instanceof StatusFragment) {
                            statusFragment = (StatusFragment) fragment;
                            result = statusFragment;
                        }
                        // Only an existing StatusFragment is updated: the content layout becomes
                        // INVISIBLE (4), the message layout becomes VISIBLE (0) and the message text
                        // gets a string resource. Each getClass() call throws if binding is null.
                        if (result != null) {
                            ServiceBinder binding = statusFragment.binding;
                            binding.getClass();
                            ((ConstraintLayout) binding.contentLayout).setVisibility(4);
                            ServiceBinder binding1 = statusFragment.binding;
                            binding1.getClass();
                            ((ConstraintLayout) binding1.messageLayout).setVisibility(0);
                            ServiceBinder binding2 = statusFragment.binding;
                            binding2.getClass();
                            ((TextView) binding2.messageText).setText(statusFragment.getString(R.string.import_confirm_on_other_device));
                        }
                    } else if (state instanceof ImportAuthState) {
                        ImportAuthState auth = (ImportAuthState) state;
                        boolean needPassword = auth.needPassword;
                        String id = auth.id;
                        String registeredName = auth.registeredName;
                        AuthErrorType errorKind = auth.errorType;
                        String errorText;
                        int mapped;
                        // The error type's ordinal turns into a case number, and a null type
                        // gives -1. Cases 1 and 2 each pick a different string resource, and every
                        // other value leaves errorText null; for example, a null errorType gives
                        // mapped -1 and no error text.
                        if (errorKind == null) {
                            mapped = -1;
                        } else {
                            mapped = errorKind.ordinal() + 1;
                        }
                        if (mapped != 1) {
                            if (mapped != 2) {
                                errorText = null;
                            } else {
                                errorText = wizard.getString(R.string.import_network_error);
                            }
                        } else {
                            errorText = wizard.getString(R.string.import_auth_error);
                        }
                        int tagId = TVImportWizard.tagId;
                        Log.w("TVImportWizard", "showAuthenticating: " + needPassword + ", " + id + ", " + registeredName + ", " + errorText);
                        Fragment fragment = wizard.getSupportFragmentManager().findFragmentById(android.R.id.content);
                        AuthFragment authFragment;
                        if (fragment instanceof AuthFragment) {
                            authFragment = (AuthFragment) fragment;
                        } else {
                            authFragment = null;
                        }
                        // Without an AuthFragment, a new one is created with all four values as
                        // arguments and added through WizardStepFragment.addStep; an existing one
                        // is updated in place instead.
                        if (authFragment == null) {
                            AuthFragment newAuth = new AuthFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("needPassword", needPassword);
                            bundle.putString("id", id);
                            bundle.putString("registeredName", registeredName);
                            bundle.putString("error", errorText);
                            newAuth.setArguments(bundle);
                            WizardStepFragment.addStep(wizard, newAuth);
                        } else {
                            ImageView avatarView = (ImageView) authFragment.binding.quaternary;
                            // The avatar is rebuilt from the trimmed registered name and the id.
                            // text stays null when registeredName is null, so the avatar then gets
                            // only the id. It is marked OFFLINE with a badge, filled with its
                            // errorColor and sized from a dimension resource.
                            if (avatarView != null) {
                                Options options = Options.OFFLINE;
                                if (registeredName != null) {
                                    text = kotlin.text.StringsKt.trim((CharSequence) registeredName).toString();
                                    result = text;
                                }
                                Context context = authFragment.requireContext();
                                AvatarDrawable avatar = new AvatarDrawable(context, null, text, id, true, false);
                                avatar.status = options;
                                avatar.fillPaint.setColor(avatar.errorColor);
                                avatar.showBadge = true;
                                avatar.intrinsicSize = authFragment.getResources().getDimensionPixelSize(R.dimen.import_avatar_size);
                                avatarView.setImageDrawable(avatar);
                            }
                            TextView nameView = (TextView) authFragment.binding.primary;
                            if (nameView != null) {
                                nameView.setText(registeredName);
                            }
                            // The row with id 2 carries the error, and a position of -1 skips it.
                            // Its description becomes errorText or an empty string, and the icon
                            // is set when there is an error and cleared when a later state has
                            // none.
                            int rowIndex = authFragment.findRowPosition(2L);
                            if (rowIndex != -1) {
                                ContactRow row = authFragment.rows.get(rowIndex);
                                row.description = errorText != null ? errorText : "";
                                if (errorText != null) {
                                    row.icon = authFragment.requireContext().getDrawable(R.drawable.ic_error_24);
                                } else {
                                    row.icon = null;
                                }
                                authFragment.notifyRowChanged(rowIndex);
                            }
                        }
                    } else if (state instanceof ImportProgressState) {
                        int tagId = TVImportWizard.tagId;
                        Log.w("TVImportWizard", "showInProgress");
                        Fragment fragment = wizard.getSupportFragmentManager().findFragmentById(android.R.id.content);
                        ProgressFragment progress;
                        if (fragment instanceof ProgressFragment) {
                            progress = (ProgressFragment) fragment;
                        } else {
                            progress = null;
                        }
                        // Reuses an existing ProgressFragment or installs a new one, then calls
                        // showProgress on whichever instance results.
                        if (progress == null) {
                            progress = new ProgressFragment();
                            FragmentManager fragmentManager = wizard.getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(android.R.id.content, progress, null);
                            transaction.commit();
                        }
                        progress.showProgress();
                    } else {
                        if (!(state instanceof ImportDoneState)) {
                            InteractionRowMapper.fail();
                            return result;
                        }
                        ErrorInfo error = ((ImportDoneState) state).error;
                        int tagId = TVImportWizard.tagId;
                        Log.w("TVImportWizard", "showDone ".concat(String.valueOf(error)));
                        Fragment fragment = wizard.getSupportFragmentManager().findFragmentById(android.R.id.content);
                        ProgressFragment progress;
                        if (fragment instanceof ProgressFragment) {
                            progress = (ProgressFragment) fragment;
                        } else {
                            progress = null;
                        }
                        // Done installs a new ProgressFragment through a different commit path:
                        // the transaction is committed at once, allowing state loss.
                        if (progress == null) {
                            progress = new ProgressFragment();
                            FragmentManager fragmentManager = wizard.getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(android.R.id.content, progress, null);
                            transaction.commitNowAllowingStateLoss();
                        }
                        // The ProgressFragment, existing or new, shows success for a null error
                        // and showError otherwise.
                        if (error == null) {
                            progress.showSuccess();
                        } else {
                            progress.showError(error);
                        }
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 9: {
                String url = (String) input;
                ((ImportWizardController) owner).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)), null);
                return Unit.INSTANCE;
            }
            case 10: {
                CameraState cameraState = (CameraState) input;
                CameraStateHolder holder = (CameraStateHolder) owner;
                // Holding holder.lock keeps the session replacement and the update together for
                // any code synchronized on the same lock. An idle state's value, which must be a
                // CameraConfig, is wrapped in a new StateSession that is both stored and published
                // inside a new CameraStateIdle. Every other state is forwarded unchanged.
                synchronized (holder.lock) {
                    if (cameraState instanceof CameraStateIdle) {
                        StateSession session = new StateSession((CameraConfig) ((CameraStateIdle) cameraState).value);
                        holder.session = session;
                        CameraState translated = new CameraStateIdle(session);
                        holder.update(translated);
                    } else {
                        holder.update(cameraState);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every caseId other than 0–10 lands here and fills a ProfileFragment header. A
                // null profile changes nothing, and each field below is applied only when
                // non-null, so absent values keep what the views already show.
                ProfileState state = ((ProfileUiState) input).profile;
                if (state != null) {
                    ProfileFragment profile = (ProfileFragment) owner;
                    String title = state.title;
                    if (title != null) {
                        ValueHolder binding = profile.binding;
                        if (binding == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding.fifth).setVisibility(0);
                        ValueHolder binding1 = profile.binding;
                        if (binding1 == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding1.fifth).setText(title);
                    }
                    String description = state.description;
                    if (description != null) {
                        ValueHolder binding = profile.binding;
                        if (binding == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding.second).setText(description);
                    }
                    // Ordinal 0 uses backgroundColor and ordinal 1 uses backgroundImageUrl; any
                    // other ordinal leaves the background as it is.
                    int ordinal = state.backgroundType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            // The image branch loads the URL through Glide into binding.first,
                            // then sets the background color to 0 even when the URL is null.
                            String imageUrl = state.backgroundImageUrl;
                            if (imageUrl != null) {
                                ValueHolder binding = profile.binding;
                                if (binding == null) {
                                    Logger2.throwUninitialized("binding");
                                    throw null;
                                }
                                GlideRequest request = com.bumptech.glide.a.d(((ImageView) binding.first).getContext()).e(Drawable.class).E(imageUrl).e(R.drawable.tv_home_background);
                                ValueHolder binding1 = profile.binding;
                                if (binding1 == null) {
                                    Logger2.throwUninitialized("binding");
                                    throw null;
                                }
                                request.C((ImageView) binding1.first);
                            }
                            ValueHolder binding = profile.binding;
                            if (binding == null) {
                                Logger2.throwUninitialized("binding");
                                throw null;
                            }
                            ((ImageView) binding.first).setBackgroundColor(0);
                        }
                    } else {
                        // The color branch removes any image drawable before painting the
                        // background, so an image from an earlier state does not cover the color.
                        Number color = state.backgroundColor;
                        if (color != null) {
                            int intValue = color.intValue();
                            ValueHolder binding = profile.binding;
                            if (binding == null) {
                                Logger2.throwUninitialized("binding");
                                throw null;
                            }
                            ((ImageView) binding.first).setImageDrawable(null);
                            ValueHolder binding1 = profile.binding;
                            if (binding1 == null) {
                                Logger2.throwUninitialized("binding");
                                throw null;
                            }
                            ((ImageView) binding1.first).setBackgroundColor(intValue);
                        }
                    }
                    String bannerUrl = state.bannerUrl;
                    if (bannerUrl != null) {
                        ValueHolder binding = profile.binding;
                        if (binding == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        GlideRequest request = com.bumptech.glide.a.d(((ImageView) binding.third).getContext()).e(Drawable.class).E(bannerUrl).e(R.drawable.profile_banner_placeholder);
                        ValueHolder binding1 = profile.binding;
                        if (binding1 == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        request.C((ImageView) binding1.third);
                    }
                    Number heightPercent = state.bannerHeightPercent;
                    if (heightPercent != null) {
                        int intValue = heightPercent.intValue();
                        // The height is the dimension resource scaled by a percentage in integer
                        // arithmetic, multiplying before dividing. For 400 px at 25 it is 400 * 25
                        // / 100 = 100; fractions are dropped, so 333 px at 50 gives 166.
                        int height = profile.requireContext().getResources().getDimensionPixelSize(R.dimen.profile_banner_height) * intValue / 100;
                        ValueHolder binding = profile.binding;
                        if (binding == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        // The LayoutParams object is changed in place, and a banner with no
                        // LayoutParams keeps its height.
                        ViewGroup.LayoutParams layoutParams = ((ImageView) binding.third).getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.height = height;
                        }
                    }
                    Number tintColor = state.tintColor;
                    if (tintColor != null) {
                        // The tint becomes a single-color ColorStateList applied as the background
                        // tint of binding.fourth.
                        int intValue = tintColor.intValue();
                        ValueHolder binding = profile.binding;
                        if (binding == null) {
                            Logger2.throwUninitialized("binding");
                            throw null;
                        }
                        ((LinearLayout) binding.fourth).setBackgroundTintList(ColorStateList.valueOf(intValue));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
