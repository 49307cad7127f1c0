/*
 * Both public inject methods wrap their target in a ViewFinder and share one walk up the class
 * chain. The ViewFinder looks an id up in the activity, or else under the root view. Each
 * annotated field gets the view found for its id. Each annotated method is bound to every id it
 * lists through a MethodClickListener that calls it reflectively.
 */
package com.dorsarex.xutils.view;

import android.app.Activity;
import android.view.View;

import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Sets the @ViewInject fields and binds the @OnClick methods of an activity or of any object
 * whose views sit under a root view, walking up through the app's own superclasses.
 */
public class ViewUtils {

	public static void inject(Activity activity) {
		inject(activity, new ViewFinder(activity, null));
	}

	public static void inject(Object handler, View root) {
		inject(handler, new ViewFinder(null, root));
	}

	private static void inject(Object handler, ViewFinder finder) {
		// Stops at the first class whose name starts with android. or java., such as Activity or
		// Object, so their fields are never scanned.
		for (Class<?> type = handler.getClass(); type != null && !isFrameworkClass(type); type = type
				.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				ViewInject viewInject = field.getAnnotation(ViewInject.class);
				if (viewInject != null) {
					field.setAccessible(true);
					try {
						// A missing id sets the field to null instead of failing; a view of the
						// wrong type makes set throw IllegalArgumentException.
						field.set(handler, finder.findViewById(viewInject.value()));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
			for (Method method : type.getDeclaredMethods()) {
				OnClick onClick = method.getAnnotation(OnClick.class);
				if (onClick != null) {
					method.setAccessible(true);
					for (int id : onClick.value()) {
						View view = finder.findViewById(id);
						// Ids with no view are skipped silently.
						if (view != null) {
							// When two methods list the same id, whichever is bound last keeps the
							// view, since setOnClickListener replaces the listener.
							view.setOnClickListener(new MethodClickListener(handler, method));
						}
					}
				}
			}
		}
	}

	private static boolean isFrameworkClass(Class<?> type) {
		String name = type.getName();
		return name.startsWith("android.") || name.startsWith("java.");
	}

	private static class ViewFinder {

		private final Activity activity;

		private final View root;

		ViewFinder(Activity activity, View root) {
			this.activity = activity;
			this.root = root;
		}

		View findViewById(int id) {
			return activity != null ? activity.findViewById(id) : root.findViewById(id);
		}
	}

	private static class MethodClickListener implements View.OnClickListener {

		private final Object handler;

		private final Method method;

		MethodClickListener(Object handler, Method method) {
			this.handler = handler;
			this.method = method;
		}

		@Override
		public void onClick(View view) {
			try {
				// The method must take a single View parameter, which receives the clicked view.
				method.invoke(handler, view);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			} catch (InvocationTargetException e) {
				// Unwraps the method's own exception so that a RuntimeException surfaces
				// unchanged; a checked one is wrapped.
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				throw new IllegalStateException(cause);
			}
		}
	}
}
