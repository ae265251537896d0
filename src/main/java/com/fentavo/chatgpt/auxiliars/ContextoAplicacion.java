/*
 * Application subclass that adds nothing to the platform's Application.
 */
package com.fentavo.chatgpt.auxiliars;

import android.app.Application;

public class ContextoAplicacion extends Application {
}
