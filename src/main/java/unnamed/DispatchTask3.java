/*
 * Packs many small callbacks into one class. Each instance holds two captured objects and a tag
 * byte. The interface method the caller invokes casts first and second to the types it expects,
 * and the tag picks a branch where one method serves several tasks. The tasks include forwarding
 * car-app permission results, switching a GL renderer's sampler format, resolving components and
 * version entries, and handling preference and menu clicks. Others provide surfaces, handle
 * cancellation, and run background jobs such as loading an account's devices, contacts,
 * conversations and requests. Instances share no state beyond their three final fields, so the tag
 * and field types set at construction must match the method later called.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;

import androidx.activity.result.ActivityResultCallback;
import androidx.car.app.CarAppPermissionActivity;
import androidx.car.app.IOnRequestPermissionsListener;
import androidx.car.app.IStartCarApp;
import androidx.car.app.notification.CarAppNotificationBroadcastReceiver;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.core.os.CancellationSignal;
import androidx.preference.Preference;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;

import cx.ring.R;
import cx.ring.client.CollabEditorActivity;
import cx.ring.client.MediaViewerFragment;
import cx.ring.client.RingtoneActivity;
import cx.ring.service.DRingService;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;
import net.valdedor.model.interaction.Interaction;

public final class DispatchTask3 implements ThrowingRunnable, FrameSpecListener, HostCall, ComponentProvider, Continuation, ActivityResultCallback, OnCompleteListener, PreferenceClickHandler, CancellationSignal.OnCancelListener, MessageSink, SurfaceResolver, MenuClickHandler {
	// Selects which of the bundled tasks this instance performs.
	public final byte tag;

	/**
	 * Second captured argument. Its type depends on the tag and on which interface method runs,
	 * and a mismatch shows up only as a ClassCastException at the cast.
	 */
	public final Object second;
	public final Object first;

	/**
	 * Stores first and second as given, so callers must pass them in the order the target
	 * method casts them.
	 */
	public DispatchTask3(Object first, Object second, byte tag) {
		this.tag = tag;
		this.first = first;
		this.second = second;
	}

	/**
	 * The argument order differs from the other constructor: the String becomes first and result
	 * becomes second. This matches resolve, which reads first as a name and second as a
	 * ComponentDefinition or VersionSource.
	 */
	public DispatchTask3(byte tag, Object result, String name) {
		this.tag = tag;
		this.second = result;
		this.first = name;
	}

	/**
	 * Splits the map of permission name to grant flag into granted and rejected arrays, where a
	 * null or false flag counts as rejected. For example, {CAMERA=true, MIC=null} yields granted
	 * [CAMERA] and rejected [MIC]. Both arrays go to the listener in one call.
	 */
	@Override
	public final void onActivityResult(Object result) {
		CarAppPermissionActivity carAppPermissionActivity = (CarAppPermissionActivity) this.first;
		IOnRequestPermissionsListener permissionsListener = (IOnRequestPermissionsListener) this.second;
		Map map = (Map) result;
		int i = CarAppPermissionActivity.m0;
		ArrayList granted = new ArrayList();
		ArrayList rejected = new ArrayList();
		for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
			Boolean bool = (Boolean) entry.getValue();
			if (bool != null && bool.booleanValue()) {
				granted.add((String) entry.getKey());
			} else {
				rejected.add((String) entry.getKey());
			}
		}
		// A RemoteException is only logged, so a dead service does not keep the activity open.
		try {
			permissionsListener.onRequestPermissionsResult((String[]) granted.toArray(new String[0]), (String[]) rejected.toArray(new String[0]));
		} catch (RemoteException e) {
			Log.e("CarApp", "CarAppService dead when accepting/rejecting permissions", e);
		}
		// Placed after the try/catch so the activity finishes whether or not the listener call
		// succeeded.
		carAppPermissionActivity.finish();
	}

	/**
	 * Chooses YUV sampling only when both the captured second object's check and the frame spec
	 * allow it, otherwise DEFAULT. The renderer must already be initialized, and this must run on
	 * its GL thread, before any field is touched.
	 */
	@Override
	public final void applyState(FrameSpec frameSpec) {
		SamplerFormat format;
		RenderHandle handle = (RenderHandle) this.first;
		GlFrameRenderer renderer = handle.renderer;
		if (((SurfaceRequest) this.second).dynamicRange.is10Bit() && frameSpec.yuvSupported) {
			format = SamplerFormat.YUV;
		} else {
			format = SamplerFormat.DEFAULT;
		}
		GlChecks.checkState(renderer.initialized, true);
		GlChecks.checkThread(renderer.glThread);
		// Rebuilds the shader program only when the format actually changes, so repeated frames
		// with the same format do no GL work.
		if (renderer.inputFormat != format) {
			renderer.inputFormat = format;
			renderer.rebuildProgram(renderer.shaderConfig);
		}
	}

	/**
	 * Tag 6 runs the component's factory inside a trace section named by first. Any other tag
	 * builds a ComponentInfo named first, with a value chosen by the VersionSource's own tag: 12
	 * gives the target SDK, 13 the min SDK, 14 the device form factor, and anything else the
	 * installer package.
	 */
	@Override
	public final Object create(DependencyHolder lookup) {
		byte tag = this.tag;
		Object second = this.second;
		String name = (String) this.first;
		switch (tag) {
			case 6:
				ComponentDefinition component = (ComponentDefinition) second;
				try {
					Trace.beginSection(name);
					return component.factory.create(lookup);
				} finally {
					// Sits in finally so the trace section closes even when the factory throws.
					Trace.endSection();
				}
			default:
				String value;
				VersionSource source = (VersionSource) second;
				Context context = (Context) lookup.get(Context.class);
				switch (source.tag) {
					case 12:
						ApplicationInfo applicationInfo = context.getApplicationInfo();
						value = "";
						// A missing ApplicationInfo leaves the value as the empty string rather
						// than failing.
						if (applicationInfo != null) {
							value = String.valueOf(applicationInfo.targetSdkVersion);
						}
						return new ComponentInfo(name, value);
					case 13:
						ApplicationInfo minSdkInfo = context.getApplicationInfo();
						value = "";
						if (minSdkInfo != null) {
							value = String.valueOf(minSdkInfo.minSdkVersion);
						}
						return new ComponentInfo(name, value);
					case 14:
						// The checks run in order and the first match wins, so a device reporting
						// both the television and watch features yields "tv". A device with none
						// of the four features yields "".
						if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
							value = "tv";
						} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
							value = "watch";
						} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
							value = "auto";
						} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
							value = "embedded";
						} else {
							value = "";
						}
						return new ComponentInfo(name, value);
					default:
						// The installer may be null, for example for a sideloaded app, and then
						// the value stays empty and the name is never passed to
						// FirebaseCommonRegistrar.a.
						String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
						value = "";
						if (installerPackageName != null) {
							value = FirebaseInternals.safeValue(installerPackageName);
						}
						return new ComponentInfo(name, value);
				}
		}
	}

	/**
	 * Starts the car app with the captured intent. A RemoteException is not caught here and
	 * propagates to the caller.
	 */
	@Override
	public final void call() throws RemoteException {
		int i = CarAppNotificationBroadcastReceiver.a;
		((IStartCarApp) this.first).startCarApp((Intent) this.second);
	}

	/**
	 * Passes the captured intent to the captured messaging service and ignores the task argument.
	 */
	@Override
	public final void onComplete(Task task) {
		FirebaseInternals.finishTask((FirebaseMessagingService) this.first, (Intent) this.second);
	}

	/**
	 * Drops the pending request keyed by first while holding the PendingRequests monitor, so the
	 * removal is serialized with any other block synchronized on that object. Returns the task
	 * unchanged so the next continuation sees the same result.
	 */
	@Override
	public final Object then(Task task) {
		PendingRequests pendingRequests = (PendingRequests) this.second;
		String key = (String) this.first;
		synchronized (pendingRequests) {
			pendingRequests.requests.remove(key);
		}
		return task;
	}

	/**
	 * Ignores the incoming signal and forwards the captured one to second. Tag 23 sends first as a
	 * StatusSignal, and any other tag sends it as a PayloadSignal.
	 */
	@Override
	public final void forward(Object signal) {
		switch (this.tag) {
			case 23:
				StatusSignal statusSignal = (StatusSignal) this.first;
				((MessageSink) this.second).forward(statusSignal);
				return;
			default:
				PayloadSignal payloadSignal = (PayloadSignal) this.first;
				((MessageSink) this.second).forward(payloadSignal);
				return;
		}
	}

	/**
	 * Tag 16 opens the extension path editor for the clicked entry and returns false. Any other
	 * tag launches RingtoneActivity for the captured account id and returns true.
	 */
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		switch (this.tag) {
			case 16:
				ExtensionSettingsFragment settingsFragment = (ExtensionSettingsFragment) this.first;
				Map map = (Map) this.second;
				String extensionTag = ExtensionSettingsFragment.TAG;
				SettingsContainerFragment containerFragment = (SettingsContainerFragment) settingsFragment.getParentFragment();
				ExtensionDetails dialogArgs = settingsFragment.extension;
				// These getClass calls act as null checks, so a missing extension, or a map
				// without "key", throws a NullPointerException before any fragment is created.
				dialogArgs.getClass();
				Object keyValue = map.get("key");
				keyValue.getClass();
				String key = (String) keyValue;
				ExtensionPathFragment pathFragment = new ExtensionPathFragment();
				// The bundle carries the extension's name, root path and enabled flag plus the
				// preference key, and is handed to the new fragment as its arguments.
				Bundle bundle = new Bundle();
				bundle.putString("name", dialogArgs.name);
				bundle.putString("rootPath", dialogArgs.rootPath);
				bundle.putBoolean("enabled", dialogArgs.enabled);
				bundle.putString("preferenceKey", key);
				pathFragment.setArguments(bundle);
				FragmentManager fragmentManager = containerFragment.getChildFragmentManager();
				fragmentManager.getClass();
				// Replaces whatever sits in fragment_container and records the change on the back
				// stack under the same name, so back navigation restores the previous fragment.
				FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
				transaction.transition = 4099;
				transaction.replace(R.id.fragment_container, pathFragment, "ExtensionPathPreference");
				transaction.addToBackStack("ExtensionPathPreference");
				transaction.commitInternal(false);
				SettingsBinding binding = containerFragment.binding;
				binding.getClass();
				((FragmentContainerView) binding.fragmentContainer).setVisibility(0);
				containerFragment.backPressedCallback.setEnabled(true);
				return false;
			default:
				RingtoneSettingsFragment ringtoneFragment = (RingtoneSettingsFragment) this.second;
				String accountId = (String) this.first;
				String ringtoneTag = RingtoneSettingsFragment.TAG;
				Intent intent = new Intent(ringtoneFragment.requireActivity(), RingtoneActivity.class);
				// The account id travels under AccountFragment.ACCOUNT_ID_KEY, and the activity is
				// started from the fragment's activity.
				intent.putExtra(AccountFragment.ACCOUNT_ID_KEY, accountId);
				ringtoneFragment.requireActivity().startActivity(intent);
				return true;
		}
	}

	/**
	 * Tag 24 cancels any completer already waiting on the dispatching callback, stores the new one
	 * paired with second, and returns a label from Messages.describe. Tag 27 publishes the
	 * completer through the AtomicReference and returns a label built from the request's hash
	 * code. Any other tag gives the captured surface to the preview's surface request, with a
	 * callback wrapping the completer, and returns a label naming both.
	 */
	@Override
	public final Object onSurface(Observer completer) {
		switch (this.tag) {
			case 24:
				DispatchingCallback dispatchingCallback = (DispatchingCallback) this.first;
				PendingCompleter pending = (PendingCompleter) dispatchingCallback.target;
				// Cancelling the previous completer first means at most one PendingCompleter stays
				// live per callback; a null target means nothing was pending.
				if (pending != null) {
					((Observer) pending.completer).onError(new java.util.concurrent.CancellationException());
				}
				dispatchingCallback.target = new PendingCompleter(completer, this.second);
				return Messages.describe(this.second, "PendingValue ");
			case 27:
				SurfaceRequest surfaceRequest = (SurfaceRequest) this.first;
				((AtomicReference) this.second).set(completer);
				return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
			default:
				TexturePreview preview = (TexturePreview) this.first;
				Surface surface = (Surface) this.second;
				ErrorLogger.debug("TextureViewImpl", "Surface set on Preview.");
				preview.surfaceRequest.provideSurface(surface, DefaultDispatcher.getInstance(), new CompleterCallback(completer, (byte) 5));
				return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]";
		}
	}

	/**
	 * Tag 13 ends the animator rather than cancelling it, then logs the cancelled operation only
	 * when FragmentManager verbose logging (level 2) is on. Any other tag cancels the transition
	 * and then runs the finish action, in that order, so the action always runs after the cancel.
	 */
	@Override
	public final void onCancel() {
		switch (this.tag) {
			case 13:
				Animator animator = (Animator) this.first;
				ViewHolderState viewHolderState = (ViewHolderState) this.second;
				animator.end();
				if (FragmentManager.isLoggingEnabled(2)) {
					Log.v("FragmentManager", "Animator from operation " + viewHolderState + " has been canceled.");
					return;
				}
				return;
			default:
				Transition2 transition = (Transition2) this.first;
				Runnable finishAction = (Runnable) this.second;
				transition.cancel();
				finishAction.run();
				return;
		}
	}

	/**
	 * Handles the media viewer menu and always returns true, so every item click counts as
	 * consumed, including ids that match none of the branches.
	 */
	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		String displayName;
		MediaViewerFragment mediaViewerFragment = (MediaViewerFragment) this.first;
		Uri uri = (Uri) this.second;
		int itemId = menuItem.getItemId();
		if (itemId == R.id.download) {
			String tag = FileUtils.TAG;
			FileUtils.openFile(mediaViewerFragment.requireContext(), uri, null);
		} else if (itemId == R.id.copy_to_downloads) {
			try {
				// A missing displayName query parameter becomes the empty string, which is then
				// used both as the document title and as the extra path segment.
				String queryParameter = uri.getQueryParameter("displayName");
				if (queryParameter != null) {
					displayName = queryParameter;
				} else {
					displayName = "";
				}
				Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
				intent.setType(mediaViewerFragment.requireContext().getContentResolver().getType(uri.buildUpon().appendPath(displayName).build()));
				intent.addCategory("android.intent.category.OPENABLE");
				intent.putExtra("android.intent.extra.TITLE", displayName);
				// The result arrives in the fragment under request code 1003. Any exception while
				// building or launching the intent is logged, and the click still returns true.
				mediaViewerFragment.startActivityForResult(intent, 1003, null);
			} catch (Exception e) {
				Log.e("MediaViewerFragment", "Unable to copy file to downloads", e);
			}
		} else if (itemId == R.id.share_media) {
			String shareName = uri.getQueryParameter("displayName");
			if (shareName == null) {
				shareName = "";
			}
			String tag = FileUtils.TAG;
			FileUtils.shareFile(mediaViewerFragment.requireContext(), uri, shareName);
		}
		return true;
	}

	/**
	 * Dispatches on tag to one of several background jobs, each using first and second as the
	 * types cast in its branch.
	 */
	@Override
	public final void run() {
		byte tag = this.tag;
		Object second = this.second;
		Object first = this.first;
		switch (tag) {
			case 0:
				JamiService.removeConversation((String) first, ((ContactAccount) second).getRawId());
				return;
			// Loads a Jami account in stages: devices, then contacts, then each conversation, then
			// conversation requests, and finally marks the conversations as loaded. Any non-Jami
			// account returns at once without loading anything.
			case 1: {
				AccountService accountService = (AccountService) first;
				DeviceAccount deviceAccount = (DeviceAccount) second;
				ConversationProfileFactory storeFactory = accountService.profileFactory;
				if (!deviceAccount.isJami()) {
					return;
				}
				String accountId = deviceAccount.accountId;
				AppLog.debug("r5", accountId.concat(" loading devices"));
				deviceAccount.devices = AccountService.loadDevices(accountId);
				AppLog.debug("r5", accountId.concat(" loading contacts"));
				ArrayList<Map<String, String>> contacts = JamiService.getContacts(accountId).toNative();
				contacts.getClass();
				int contactCount = contacts.size();
				int contactIndex = 0;
				while (contactIndex < contactCount) {
					Map<String, String> contact = contacts.get(contactIndex);
					contactIndex++;
					deviceAccount.addContact(contact);
				}
				// Contacts are added one by one and the full contact set is published once, after
				// all have been added.
				deviceAccount.contactsSubject.setValue(deviceAccount.contacts.values());
				List conversations = JamiService.getConversations(accountId);
				conversations.getClass();
				int size = conversations.size();
				AppLog.debug("r5", accountId + " loading " + size + " conversations: ");
				Iterator it = conversations.iterator();
				ConversationMode defaultMode;
				List modes;
				while (true) {
					boolean hasNext = it.hasNext();
					// Reassigned on every pass, so after the loop defaultMode is OneToOne and
					// modes is the entry list; the request loop below uses both.
					defaultMode = ConversationMode.OneToOne;
					modes = ConversationMode.ENTRIES;
					if (!hasNext) {
						break;
					}
					String conversationId = (String) it.next();
					Exception error;
					// Each stage of one conversation breaks out of this block on an exception, so
					// a failure is logged and the loop moves on to the next conversation instead
					// of aborting the account.
					load: {
						HashMap<String, String> info;
						boolean syncing;
						try {
							info = JamiService.conversationInfos(accountId, conversationId).toNativeFromUtf8();
							info.getClass();
							syncing = "true".equals(info.get("syncing"));
						} catch (Exception e) {
							error = e;
							break load;
						}
						ConversationMode syncingMode = ConversationMode.Syncing;
						ConversationMode mode;
						ConversationModel conversation;
						try {
							if (syncing) {
								mode = syncingMode;
							} else {
								String modeValue = info.get("mode");
								// A syncing conversation always gets Syncing mode. Otherwise
								// "mode" is used as an index into the entry list, with index 3
								// when it is absent. A non-numeric mode throws and is logged
								// through the break.
								mode = (ConversationMode) modes.get(modeValue != null ? Integer.parseInt(modeValue) : 3);
							}
							conversation = deviceAccount.createConversation(conversationId, mode);
						} catch (Exception e) {
							error = e;
							break load;
						}
						HistoryLoadState loadState = conversation.historyLoadState;
						try {
							// For syncing conversations the request mode is parsed leniently: a
							// missing, non-numeric or out-of-range value keeps OneToOne.
							if (syncing) {
								String modeValue = info.get("mode");
								if (modeValue != null) {
									Number number = StringUtils.toIntOrNull(modeValue);
									if (number != null) {
										ConversationMode requestMode = (ConversationMode) UrlUtils.getOrNull(modes, number.intValue());
										if (requestMode != null) {
											defaultMode = requestMode;
										}
									}
								}
								conversation.requestMode = defaultMode;
							}
							ConversationProfile conversationInfo = storeFactory.create(info);
							conversation.infoSubject.onNext(conversationInfo);
							if (mode == syncingMode) {
								String created = info.get("created");
								// "created" is in seconds and is scaled to milliseconds; for
								// example "12" becomes 12000, and a missing value gives 0.
								long timestamp = (created != null ? Long.parseLong(created) : 0L) * 1000L;
								ContactEvent contactEvent = new ContactEvent();
								contactEvent.setAuthor(null);
								contactEvent.event = ContactEventType.ADDED;
								contactEvent.setType(InteractionType.CONTACT);
								contactEvent.setTimestamp(timestamp);
								contactEvent.setStatus(MessageStatus.SUCCESS);
								contactEvent.setIsRead(1);
								conversation.request = contactEvent;
								conversation.requestSubject.onNext(contactEvent);
							}
							Iterable activeCalls = JamiService.getActiveCalls(accountId, conversationId);
							activeCalls.getClass();
							// Presizes the list from sizeOrDefault, with 10 as the fallback.
							ArrayList calls = new ArrayList(CollectionUtils.sizeOrDefault(activeCalls, 10));
							for (StringMap callInfo : (Iterable<StringMap>) activeCalls) {
								calls.add(new ActiveCall(Objects.requireNonNull(callInfo)));
							}
							conversation.activeCallsSubject.onNext(calls);
							StringMap conversationPreferences = JamiService.getConversationPreferences(accountId, conversationId);
							conversationPreferences.getClass();
							conversation.setPreferences(conversationPreferences);
							conversation.storedHistory = accountService.historyService.getHistory(conversation.uri, accountId);
							Iterator<StringMap> members = JamiService.getConversationMembers(accountId, conversationId).iterator();
							members.getClass();
							while (members.hasNext()) {
								StringMap member = members.next();
								Pattern pattern = ContactAccount.URI_PATTERN;
								Object uriValue = ((AbstractMap) member).get("uri");
								// A member map without "uri" throws here, which abandons the rest
								// of this conversation through the outer catch. A missing role is
								// parsed from the empty string.
								uriValue.getClass();
								String memberUri = (String) uriValue;
								ContactAccount contactUri = new ContactAccount(null, memberUri);
								MemberRoleParser roleParser = MemberRole.Companion;
								String roleValue = (String) ((AbstractMap) member).get("role");
								MemberRole role = MemberRoleParser.fromString(roleValue != null ? roleValue : "");
								String lastDisplayed = (String) ((AbstractMap) member).get("lastDisplayed");
								FilterState contact = conversation.findContact(contactUri);
								// Members not yet in the conversation are looked up on the account
								// and added with their parsed role.
								if (contact == null) {
									contact = deviceAccount.getContact(contactUri);
									conversation.addContact(contact, role);
								}
								if (lastDisplayed != null && lastDisplayed.length() != 0) {
									// An empty or absent lastDisplayed is ignored. For the local
									// user it becomes the conversation's own marker, and for
									// anyone else it is stored per member uri.
									if (contact.isUser) {
										conversation.lastDisplayed = lastDisplayed;
										continue;
									}
									conversation.setMemberLastDisplayed(memberUri, lastDisplayed);
								}
							}
							// Only schedules a history load when the stored history is not yet
							// complete. onConversationLoaded runs either way.
							if (!loadState.isComplete()) {
								HistoryRequest historyRequest = accountService.loadHistory(conversation, 8);
								loadState.subscribe(new io.reactivex.internal.operators.completable.CompletableDefer(historyRequest));
							}
							deviceAccount.onConversationLoaded(conversation);
							continue;
						} catch (Exception e) {
							error = e;
						}
					}
					// When AppLog.logService is unset this throws instead of logging, which ends
					// the whole account load rather than skipping one conversation.
					if (AppLog.logService == null) {
						Checks2.throwUninitialized("mLogService");
						throw null;
					}
					Log.w("r5", "Error loading conversation", error);
				}
				AppLog.debug("r5", accountId.concat(" loading conversation requests"));
				Iterable conversationRequests = JamiService.getConversationRequests(accountId);
				conversationRequests.getClass();
				// All requests are converted to plain maps before processing, so a failing request
				// does not stop the conversion of the others.
				ArrayList requests = new ArrayList(CollectionUtils.sizeOrDefault(conversationRequests, 10));
				for (StringMap requestMap : (Iterable<StringMap>) conversationRequests) {
					requests.add(requestMap.toNativeFromUtf8());
				}
				int requestCount = requests.size();
				int requestIndex = 0;
				while (requestIndex < requestCount) {
					HashMap requestInfo = (HashMap) requests.get(requestIndex);
					requestIndex++;
					try {
						Pattern pattern = ContactAccount.URI_PATTERN;
						Object from = requestInfo.get("from");
						// A missing "from" or "received" throws and is logged. A missing "id"
						// silently skips the request.
						from.getClass();
						ContactAccount fromUri = ContactAccount.fromString((String) from);
						String requestId = (String) requestInfo.get("id");
						if (requestId == null) {
							continue;
						}
						Object received = requestInfo.get("received");
						received.getClass();
						// "received" is in seconds; for example "5" becomes 5000 ms. The
						// conversation uri is the request id under the "swarm:" scheme.
						long receivedTime = Long.parseLong((String) received) * 1000L;
						ContactAccount conversationUri = new ContactAccount("swarm:", requestId);
						ConversationProfile requestConversationInfo = storeFactory.create(requestInfo);
						String modeValue = (String) requestInfo.get("mode");
						ConversationMode requestMode;
						// An absent mode, or one whose entry is null, falls back to defaultMode,
						// which is OneToOne here. A bad index throws and is logged for this
						// request only.
						if (modeValue == null || (requestMode = (ConversationMode) modes.get(Integer.parseInt(modeValue))) == null) {
							requestMode = defaultMode;
						}
						deviceAccount.addRequest(new ConversationRequest(accountId, fromUri, receivedTime, conversationUri, requestConversationInfo, requestMode));
					} catch (Exception e) {
						if (AppLog.logService == null) {
							Checks2.throwUninitialized("mLogService");
							throw null;
						}
						Log.w("r5", "Error loading request", e);
					}
				}
				// Runs after every conversation and request has been tried, whether or not some of
				// them failed.
				deviceAccount.setConversationsLoaded(kotlin.Unit.INSTANCE);
				return;
			}
			case 5:
				CollabEditorActivity collabEditorActivity = (CollabEditorActivity) second;
				collabEditorActivity.documentName = (String) first;
				collabEditorActivity.updateTitle();
				return;
			// Removes an interaction from the history and emits one REMOVE change only if it was
			// found; otherwise nothing is emitted.
			case 7:
				ConversationModel conversationModel = (ConversationModel) first;
				Interaction interaction = (Interaction) second;
				io.reactivex.subjects.PublishSubject updates = conversationModel.changes;
				ArrayList history = conversationModel.messageList;
				boolean isSwarm = conversationModel.isSwarm();
				ChangeType changeType = ChangeType.REMOVE;
				// Swarm conversations look the message up by messageId in messagesById. Other
				// conversations scan the history by numeric id and remove only the first match.
				if (isSwarm) {
					String key = interaction.messageId;
					key.getClass();
					Interaction removed = conversationModel.messages.remove(key);
					if (removed != null) {
						history.remove(removed);
						updates.onNext(new ContactBinding(interaction, changeType));
						return;
					}
					return;
				}
				long id = interaction.getId();
				Iterator historyIterator = conversationModel.history.values().iterator();
				historyIterator.getClass();
				while (historyIterator.hasNext()) {
					Object next = historyIterator.next();
					next.getClass();
					Interaction element = (Interaction) next;
					if (id == element.getId()) {
						historyIterator.remove();
						updates.onNext(new ContactBinding(interaction, changeType));
						return;
					}
				}
				return;
			case 8:
				ConversationManager conversationManager = (ConversationManager) first;
				FileTransferInteraction fileTransferInteraction = (FileTransferInteraction) second;
				// Only a null check on the manager; the cleanup itself is a static call.
				conversationManager.getClass();
				ConversationManager.cleanupTransferFiles(fileTransferInteraction);
				return;
			case 9:
				FileTransferInteraction transferManager = (FileTransferInteraction) first;
				ConversationModel transferConversation = (ConversationModel) second;
				// The status is set before updateInteraction so the update carries FILE_AVAILABLE.
				transferManager.transferStatus = TransferState2.FILE_AVAILABLE;
				transferConversation.updateInteraction(transferManager);
				return;
			case 10:
				ConversationManager locationManager = (ConversationManager) first;
				ContactBinding contactBinding = (ContactBinding) second;
				NotificationSetupTask notificationSetupTask = locationManager.historyStore;
				// The notification id is Objects.hash of "Location" and the uri
				// BASE/accountId/conversationUri, as the notification was posted.
				notificationSetupTask.notificationManager.cancel(Objects.hash("Location", MessageUris.BASE_URI.buildUpon().appendEncodedPath(((DeviceAccount) contactBinding.first).accountId).appendEncodedPath(((ContactLocationEntry) contactBinding.second).conversation.uri.getRawUri()).build()));
				return;
			case 11:
				ExportPresenter exportPresenter = (ExportPresenter) first;
				File exportFile = (File) second;
				String exportTag = ExportPresenter.TAG;
				Navigator2.exportTo(exportPresenter.getPresenter(), exportFile);
				return;
			case 12:
				DRingService dRingService = (DRingService) first;
				ConversationModel serviceConversation = (ConversationModel) second;
				dRingService.getConversationService().update(serviceConversation);
				return;
			// Deletes the named entry under the app's files directory, recursively if it is a
			// directory. A missing entry is a no-op.
			case 18:
				AppDatabase appDatabase = (AppDatabase) second;
				String fileName = (String) first;
				fileName.getClass();
				File storedFile = new File(appDatabase.context.getFilesDir(), fileName);
				if (storedFile.exists()) {
					AppDatabase.deleteRecursively(storedFile);
					return;
				}
				return;
			// Does nothing when the view is gone. Otherwise it records the photo, closes and
			// clears any loading dialog, and asks the user where to save it under the pending
			// name, with the MIME type taken from the file path.
			case 19:
				DeviceSettingsViewModel deviceSettingsViewModel = (DeviceSettingsViewModel) first;
				File photo = (File) second;
				DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) deviceSettingsViewModel.getView();
				if (deviceSettingsFragment != null) {
					String fileTag = FileUtils.TAG;
					String absolutePath = photo.getAbsolutePath();
					absolutePath.getClass();
					String mimeType = FileUtils.getMimeType(absolutePath);
					deviceSettingsFragment.photoFile = photo;
					androidx.appcompat.app.AlertDialog loadingDialog = deviceSettingsFragment.loadingDialog;
					if (loadingDialog != null) {
						loadingDialog.dismiss();
						deviceSettingsFragment.loadingDialog = null;
					}
					String pendingName = deviceSettingsFragment.pendingName;
					Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
					intent.addCategory("android.intent.category.OPENABLE");
					intent.setType(mimeType);
					intent.putExtra("android.intent.extra.TITLE", pendingName);
					deviceSettingsFragment.cameraLauncher.launch(intent, null);
					return;
				}
				return;
			// Any tag not listed above, including 11's twin path through a fragment, exports
			// targetFile through the fragment's presenter.
			default:
				BindingFragment bindingFragment = (BindingFragment) first;
				File targetFile = (File) second;
				Navigator2.exportTo((Navigator2) bindingFragment.getPresenter(), targetFile);
				return;
		}
	}
}
