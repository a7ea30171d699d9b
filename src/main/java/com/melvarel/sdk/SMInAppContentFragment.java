/*
 * Base dialog fragment that loads In App Content for one category and type, builds its view
 * through the subclass hooks createContentView and bindContentView, and reports a first display as
 * a push-opened event. initFragment stores the type, category and count both in fields and in the
 * arguments bundle, so onCreateView can restore them after the system recreates the fragment. When
 * SMManager.lazyContentLoading is off, the list is fetched at init time and kept in instance
 * state. When it is on, the list starts empty and is fetched asynchronously in onViewCreated, show
 * or refresh, after which bindContentView redraws the view.
 */
package com.melvarel.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Base class of the fragments that display In App Content.
 */
abstract class SMInAppContentFragment extends DialogFragment {

	/**
	 * Set only by the show methods; onCreateView reads it to reveal the close button, and it is
	 * saved in instance state so a recreated dialog keeps the button.
	 */
	boolean fullScreen = false;
	/**
	 * Requested number of items, forwarded unchanged to the content manager; initFragment and the
	 * arguments bundle overwrite this default of 1.
	 */
	int contentCount = 1;
	/**
	 * Null until initFragment or a restore sets it; hasContent and getContentCount treat null the
	 * same as empty.
	 */
	ArrayList<SMInAppContent> contentList = null;
	String contentCategory = null;
	SMContentType contentType = null;
	/**
	 * Created on first use by getWebServiceManager and reused for every later event from this
	 * fragment.
	 */
	private WebServiceManager webServiceManager;

	/**
	 * Called inside a try in onCreateView, so a thrown exception is logged and a null view
	 * returned; in full-screen mode the returned layout must contain sm_close_button.
	 */
	abstract View createContentView(LayoutInflater inflater, ViewGroup container);

	/**
	 * Called with the already-built view after an asynchronous load replaces contentList, so it
	 * must redraw from contentList.
	 */
	abstract void bindContentView(View view);

	public SMInAppContentFragment() {
	}

	/**
	 * Returns a new manager on every call; no instance is kept.
	 */
	InAppContentManager getInAppContentManager() {
		InAppContentManager obj;
		obj = new InAppContentManager();
		return obj;
	}

	WebServiceManager getWebServiceManager() {
		if (webServiceManager == null)
			webServiceManager = new WebServiceManager(getActivity());

		return webServiceManager;
	}

	SMEventPushOpened createPushOpenedEvent(String messageId, Hashtable<String, String> eventParameters,
			SMInAppContent.DisplayMode displayMode) {
		SMEventPushOpened obj;
		obj = new SMEventPushOpened(messageId, eventParameters, displayMode);
		return obj;
	}

	void saveSuperState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	public String getContentCategory() {
		return contentCategory;
	}

	/**
	 * Counts loaded items, not the requested contentCount: a count of 5 with 2 items loaded
	 * returns 2.
	 */
	public int getContentCount() {
		return contentList != null ? contentList.size() : 0;
	}

	public SMContentType getContentType() {
		return contentType;
	}

	public boolean hasContent() {
		return contentList != null && contentList.size() > 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = null;

		// Arguments come from initFragment; reading them here restores type, category and count
		// after recreation, when the fields are back at their defaults.
		Bundle arguments = getArguments();
		if (arguments != null) {
			SMContentType ct = SMContentType.fromInteger(arguments.getInt("ContentType"));
			String cc = arguments.getString("ContentCategory");
			int cnt = arguments.getInt("ContentCount");

			contentType = ct;
			contentCount = cnt;
			contentCategory = cc;
		}

		// Only on recreation: restores fullScreen and, in eager mode, the list saved by
		// onSaveInstanceState; in lazy mode the list is reset to empty so onViewCreated fetches it
		// again.
		if (savedInstanceState != null) {
			fullScreen = savedInstanceState.getBoolean("IsFullScreen");

			if (!SMManager.lazyContentLoading) {
				contentList = (ArrayList<SMInAppContent>) savedInstanceState.getSerializable("Content");
			} else
				contentList = new ArrayList<SMInAppContent>();
		}

		// Without a type, for example with no arguments, no view is built and null is returned.
		if (contentType != null) {
			try {
				layout = createContentView(inflater, container);

				if (fullScreen) {
					ImageButton closeButton = (ImageButton) layout.findViewById(R.id.sm_close_button);
					closeButton.setVisibility(View.VISIBLE);
					closeButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dismiss();
						}
					});
				}
			} catch (Exception e) {
				SMLog.e("SM_SDK", getString(R.string.sm_error_iac_creating_fragment_layout), e);
			}
		} else
			SMLog.d("SM_SDK", getString(R.string.sm_iac_no_content, contentCategory));

		return layout;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Keys must match those read back in onCreateView.
		outState.putBoolean("IsFullScreen", fullScreen);

		if (!SMManager.lazyContentLoading)
			outState.putSerializable("Content", contentList);

		saveSuperState(outState);
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		// Only a lazy fragment with an empty list fetches here, and binds once the callback
		// delivers the list; an eager fragment with no content stays empty.
		if (!hasContent()) {
			if (SMManager.lazyContentLoading) {
				getInAppContentManager().getContentAsync(contentCategory, contentType, contentCount, new GlobalCallback() {
					@Override
					public void onAfterProcess(Object result) {
						contentList = (ArrayList<SMInAppContent>) result;

						bindContentView(view);
					}

				});
			}
		}
	}

	public void refresh() {
		try {
			getInAppContentManager().getContentAsync(contentCategory, contentType, contentCount, new GlobalCallback() {
				@Override
				public void onAfterProcess(Object result) {
					ArrayList<SMInAppContent> list = (ArrayList<SMInAppContent>) result;

					// A null result, or a list equal element by element to the current one, leaves
					// the view untouched.
					if (list != null && !list.equals(contentList)) {
						contentList = list;

						// A hidden fragment or one without a view only stores the new list; it is
						// drawn at the next createContentView.
						if (isVisible()) {
							if (hasContent()) {
								View view = getView();

								if (view != null)
									bindContentView(view);
							}
						}
					}
				}
			});
		} catch (Exception e) {
			SMLog.e("SM_SDK", "An error occurred while refreshing the In App Content", e);
		}
	}

	@Override
	public void show(final FragmentManager manager, final String tag) {
		// Set before showing so onCreateView makes the close button visible.
		fullScreen = true;

		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SMFullScreenDialog);

		// In lazy mode the dialog appears only after the fetch returns at least one item; an empty
		// category only writes a debug log.
		if (SMManager.lazyContentLoading) {
			getInAppContentManager().getContentAsync(contentCategory, contentType, contentCount, new GlobalCallback() {
				@Override
				public void onAfterProcess(Object result) {
					contentList = (ArrayList<SMInAppContent>) result;

					if (hasContent()) {
						showFragment(manager, tag);
					} else
						SMLog.d("SM_SDK",
								String.format("No content for the category \"%s\"", contentCategory));
				}
			});
		} else {
			if (hasContent()) {
				showFragment(manager, tag);
			} else
				SMLog.d("SM_SDK", String.format("No content for the category \"%s\"", contentCategory));
		}
	}

	ButtonFactory createButtonFactory() {
		ButtonFactory obj;
		obj = new ButtonFactory(getActivity());
		return obj;
	}

	/**
	 * Must run before the fragment is added, since onCreateView depends on the arguments bundle
	 * set here.
	 */
	static void initFragment(SMInAppContentFragment fragment, SMContentType contentType, String contentCategory, int contentCount) {
		Bundle bundle = new Bundle();
		bundle.putInt("ContentType", contentType.getValue());
		bundle.putString("ContentCategory", contentCategory);
		bundle.putInt("ContentCount", contentCount);

		fragment.setArguments(bundle);
		fragment.contentCount = contentCount;
		fragment.contentCategory = contentCategory;
		fragment.contentType = contentType;

		if (SMManager.lazyContentLoading) {
			fragment.contentList = new ArrayList<SMInAppContent>();
		} else
			fragment.contentList = fragment.getInAppContentManager().getContent(contentCategory, contentType, contentCount);
	}

	@Override
	public int show(FragmentTransaction transaction, String tag) {
		// Stays -1 when nothing is shown; otherwise it holds the commit identifier returned by
		// DialogFragment.show.
		int result = -1;

		// This variant fetches synchronously in lazy mode because it must return the transaction
		// result at once.
		if (SMManager.lazyContentLoading) {
			contentList = getInAppContentManager().getContent(contentCategory, contentType, contentCount);
		}

		if (hasContent()) {
			fullScreen = true;
			setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SMFullScreenDialog);
			result = showFragmentTransaction(transaction, tag);
		} else
			SMLog.d("SM_SDK", String.format("No content for the category \"%s\"", contentCategory));

		return result;
	}

	void showFragment(FragmentManager manager, String tag) {
		super.show(manager, tag);
	}

	int showFragmentTransaction(FragmentTransaction transaction, String tag) {
		return super.show(transaction, tag);
	}

	void onContentDisplayed(SMInAppContent content) {
		// hasBeenSeen makes this fire once per item: the event is sent and the manager marks the
		// content seen, so later displays send nothing.
		if (!content.hasBeenSeen) {
			// Send an internal event Push Opened
			SMEventPushOpened event = createPushOpenedEvent(content.id, content.data, content.displayMode);

			getWebServiceManager().sendEvent(event);

			getInAppContentManager().setContentSeen(content);
		}
	}

}
