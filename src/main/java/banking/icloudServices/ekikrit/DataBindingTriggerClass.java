/*
 * Empty class with no fields or methods; nothing here runs or holds state.
 */
package banking.icloudServices.ekikrit;

public class DataBindingTriggerClass {
}
