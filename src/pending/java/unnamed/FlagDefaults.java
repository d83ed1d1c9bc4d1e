/*
 * Final FlagHandler.Base that ignores printCall and answers isChecked and isPressed by passing
 * itself to FlagHelper.
 */
package unnamed;

public final class FlagDefaults extends FlagHandler.Base implements FlagState {
   @Override
   public void printCall(FlagEvent event) {
   }

    @Override
    public boolean isChecked() {
        return FlagHelper.isChecked(this);
    }

    @Override
    public boolean isPressed() {
        return FlagHelper.isPressed(this);
    }
}
