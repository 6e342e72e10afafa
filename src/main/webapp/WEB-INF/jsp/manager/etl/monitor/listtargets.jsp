<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Database monitors</title></head>
<body>
<%-- result: 0 connected, -8 database unreachable, -1 other SQL error --%>
<table border="1">
	<tr><th>Name</th><th>Host</th><th>Port</th><th>SID</th><th>User</th><th>Enabled</th><th>Last run</th><th>Result</th></tr>
	<c:forEach var="m" items="${pageEntity}">
	<tr>
		<td><c:out value="${m.name}"/></td>
		<td><c:out value="${m.host}"/></td>
		<td><c:out value="${m.port}"/></td>
		<td><c:out value="${m.sid}"/></td>
		<td><c:out value="${m.userName}"/></td>
		<td>${m.enable == '0' ? 'no' : 'yes'}</td>
		<td>${m.lastRunAt}</td>
		<td><c:out value="${m.testResult}"/></td>
	</tr>
	</c:forEach>
</table>
</body>
</html>
