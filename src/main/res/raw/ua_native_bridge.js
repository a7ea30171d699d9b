// The script that a message web view loads to reach the app: it gives pages an empty bridge
// object until the app adds its calls.
window.UAirship = window.UAirship || {};
