/*
 * Set of nine stateless states, StateA through StateI, each a final nested subclass of
 * SensorState. Every subclass creates its INSTANCE in a static initializer, which runs when that
 * nested class is first initialized, so the shared object is ready before any caller reads the
 * field. None of them carries data of its own.
 */
package unnamed;

public abstract class SensorState extends NamedSingleton {
  /**
   * Every state passes null to NamedSingleton and adds no fields, so states differ only by their
   * class.
   */
  public SensorState() {
    super(null);
  }

  public static final class StateA extends SensorState {
    public static final SensorState.StateA INSTANCE;

    static {
      // Built once per class; StateB through StateI repeat this same static initializer pattern
      // for their own INSTANCE.
      SensorState.StateA instance = new SensorState.StateA();
      INSTANCE = instance;
    }

    public StateA() {
      super();
    }
  }

  public static final class StateB extends SensorState {
    public static final SensorState.StateB INSTANCE;

    static {
      SensorState.StateB instance = new SensorState.StateB();
      INSTANCE = instance;
    }

    public StateB() {
      super();
    }
  }

  public static final class StateC extends SensorState {
    public static final SensorState.StateC INSTANCE;

    static {
      SensorState.StateC instance = new SensorState.StateC();
      INSTANCE = instance;
    }

    public StateC() {
      super();
    }
  }

  public static final class StateD extends SensorState {
    public static final SensorState.StateD INSTANCE;

    static {
      SensorState.StateD instance = new SensorState.StateD();
      INSTANCE = instance;
    }

    public StateD() {
      super();
    }
  }

  public static final class StateE extends SensorState {
    public static final SensorState.StateE INSTANCE;

    static {
      SensorState.StateE instance = new SensorState.StateE();
      INSTANCE = instance;
    }

    public StateE() {
      super();
    }
  }

  public static final class StateF extends SensorState {
    public static final SensorState.StateF INSTANCE;

    static {
      SensorState.StateF instance = new SensorState.StateF();
      INSTANCE = instance;
    }

    public StateF() {
      super();
    }
  }

  public static final class StateG extends SensorState {
    public static final SensorState.StateG INSTANCE;

    static {
      SensorState.StateG instance = new SensorState.StateG();
      INSTANCE = instance;
    }

    public StateG() {
      super();
    }
  }

  public static final class StateH extends SensorState {
    public static final SensorState.StateH INSTANCE;

    static {
      SensorState.StateH instance = new SensorState.StateH();
      INSTANCE = instance;
    }

    public StateH() {
      super();
    }
  }

  public static final class StateI extends SensorState {
    public static final SensorState.StateI INSTANCE;

    static {
      SensorState.StateI instance = new SensorState.StateI();
      INSTANCE = instance;
    }

    public StateI() {
      super();
    }
  }
}
