/*
 * Forwards key-down and key-up events to two replaceable function handlers. Each handler gets the
 * event wrapped by KeyEventWrapper.wrap and must return a Boolean. A missing handler makes that
 * event return false, and the setters can swap a handler at any time.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventListener extends UiModifier.KeyHandlerBase implements KeyListener {
   public Function1 keyDownHandler;
   public Function1 keyUpHandler;

   public KeyEventListener(Function1 keyDownHandler, Function1 keyUpHandler) {
      this.keyDownHandler = keyDownHandler;
      this.keyUpHandler = keyUpHandler;
   }

   @Override
   public boolean onKeyDown(KeyEvent event) {
      Function1 handler = this.keyDownHandler;
      return handler != null ? ((Boolean)handler.invoke(KeyEventWrapper.wrap(event))).booleanValue() : false;
   }

   @Override
   public boolean onKeyUp(KeyEvent event) {
      Function1 handler = this.keyUpHandler;
      return handler != null ? ((Boolean)handler.invoke(KeyEventWrapper.wrap(event))).booleanValue() : false;
   }

   public final void setKeyDownHandler(Function1 onKey) {
      this.keyDownHandler = onKey;
   }

   public final void setKeyUpHandler(Function1 onKey) {
      this.keyUpHandler = onKey;
   }
}
